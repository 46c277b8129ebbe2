/*
 * Describes one map object: the id given at construction, the movement and beaming and reflecting
 * flags, the machine settings, and the art ids shown for each combination of sides it has been hit
 * from. The id is set by the constructor; every other field starts at false or 0 until a setter
 * changes it. The per-round hit state is separate: the setHitFrom methods mark a side and count
 * the hit, getArtId and isMachineOn read those marks, and clearHitMarkers wipes them. Callers
 * should clear before a new round of hits and query only after marking.
 */
package welsania.game;

public class MapObject
{
   /**
    * Only the constructor assigns this and there is no setter, so it stays fixed for the object's
    * lifetime.
    */
   private int id;
   
   private boolean movable;
   private boolean flat;
   private boolean teleporting;
   
   /**
    * There are twelve flags, one for each ordered pair of distinct sides (north to west, west to
    * north, and so on); this class only stores and returns them.
    */
   private boolean reflectingNorthToWest;
   private boolean reflectingNorthToEast;
   private boolean reflectingNorthToSouth;
   private boolean reflectingSouthToWest;
   private boolean reflectingSouthToEast;
   private boolean reflectingSouthToNorth;
   private boolean reflectingWestToNorth;
   private boolean reflectingWestToSouth;
   private boolean reflectingWestToEast;
   private boolean reflectingEastToNorth;
   private boolean reflectingEastToSouth;
   private boolean reflectingEastToWest;
   
   private boolean beamingSouth;
   private boolean beamingNorth;
   private boolean beamingWest;
   private boolean beamingEast;
   
   /**
    * For every hit variant, 0 means no art was given: getArtId skips any variant equal to 0.
    * artDefault is returned as is, even when it is 0.
    */
   private int artDefault;
   private int artHit_N;
   private int artHit_S;
   private int artHit_W;
   private int artHit_E;
   private int artHit_NS;
   private int artHit_NW;
   private int artHit_NE;
   private int artHit_SW;
   private int artHit_SE;
   private int artHit_WE;
   private int artHit_NSE;
   private int artHit_NSW;
   private int artHit_NWE;
   private int artHit_SWE;
   private int artHit_NSWE;
   private int artHit_Universal;
   
   /**
    * These record which sides have been hit since the last clearHitMarkers, while hits counts
    * every hit, repeats included.
    */
   private boolean hitFromNorth;
   private boolean hitFromSouth;
   private boolean hitFromWest;
   private boolean hitFromEast;
   
   /**
    * isMachineOn does not read this flag, so with default settings (power need 0, not a switch) it
    * returns true for any object.
    */
   private boolean machine;
   private int machinePowerNeed;
   private boolean machineSwitch;
   
   /**
    * For example, two setHitFromNorth calls and one setHitFromEast call give hits 3, but only two
    * side flags are set.
    */
   private int hits;
   
   public MapObject(int id)
   {
      this.id = id;
   }
   
   /**
    * After this, getArtId returns artDefault, a switch machine reads as on again, and a powered
    * machine counts from zero.
    */
   public void clearHitMarkers()
   {
      hitFromNorth = false;
      hitFromSouth = false;
      hitFromWest = false;
      hitFromEast = false;
      hits = 0;
   }
   
   /**
    * Returns the first nonzero variant whose sides were all hit, trying universal, then four
    * sides, then three, then two, then one. A variant does not require the other sides to be
    * unhit. For example, an object hit from north, south and east with no NSE art but with NS art
    * set gets the NS art.
    */
   public int getArtId()
   {
      if(hits == 0)
         return artDefault;
      
      // Whenever at least one hit is recorded, a nonzero universal art overrides every directional
      // variant.
      if(artHit_Universal != 0)
         return artHit_Universal;
      
      if(artHit_NSWE != 0 && hitFromNorth && hitFromSouth && hitFromWest && hitFromEast)
         return artHit_NSWE;
      
      // The three-side checks run in the order NSW, NSE, NWE, SWE. If all four sides are hit and
      // NSWE art is 0, the first nonzero one of these wins.
      if(artHit_NSW != 0 && hitFromNorth && hitFromSouth && hitFromWest)
         return artHit_NSW;
      
      if(artHit_NSE != 0 && hitFromNorth && hitFromSouth && hitFromEast)
         return artHit_NSE;
      
      if(artHit_NWE != 0 && hitFromNorth && hitFromWest && hitFromEast)
         return artHit_NWE;
      
      if(artHit_SWE != 0 && hitFromSouth && hitFromWest && hitFromEast)
         return artHit_SWE;
      
      // Pairs are tried in the order NS, NW, SE, WE, NE, SW. For a hit from north, west and east
      // with only NW and WE art set, NW is returned.
      if(artHit_NS != 0 && hitFromNorth && hitFromSouth)
         return artHit_NS;
      
      if(artHit_NW != 0 && hitFromNorth && hitFromWest)
         return artHit_NW;
      
      if(artHit_SE != 0 && hitFromSouth && hitFromEast)
         return artHit_SE;
      
      if(artHit_WE != 0 && hitFromWest && hitFromEast)
         return artHit_WE;
      
      if(artHit_NE != 0 && hitFromNorth && hitFromEast)
         return artHit_NE;
      
      if(artHit_SW != 0 && hitFromSouth && hitFromWest)
         return artHit_SW;
      
      // Single sides are tried north, south, west, east, so a north and east hit with only N and E
      // art set shows the N art.
      if(artHit_N != 0 && hitFromNorth)
         return artHit_N;
      
      if(artHit_S != 0 && hitFromSouth)
         return artHit_S;
      
      if(artHit_W != 0 && hitFromWest)
         return artHit_W;
      
      if(artHit_E != 0 && hitFromEast)
         return artHit_E;
      
      // This is reached when hits are recorded but no nonzero variant matches the sides that were
      // hit.
      return artDefault;
   }
   
   // A switch machine is on only while unhit; others need at least machinePowerNeed hits.
   public boolean isMachineOn()
   {
      // The result starts as on and each branch can only switch it off.
      boolean machineOn = true;
      
      if(machineSwitch)
      {
         if(hits != 0)
            machineOn = false;
      }
      else if(machinePowerNeed > hits)
      {
         // For example, with a power need of 3, two hits leave the machine off and three turn it
         // on. A need of 0 or less is met even with no hits.
         machineOn = false;
      }
      
      return machineOn;
   }
   
   /**
    * Each side setter sets its flag and always increments hits. Repeated hits from the same side
    * therefore still add toward machinePowerNeed.
    */
   public void setHitFromNorth()
   {
      hitFromNorth = true;
      ++hits;
   }
   
   public void setHitFromSouth()
   {
      hitFromSouth = true;
      ++hits;
   }
   
   public void setHitFromWest()
   {
      hitFromWest = true;
      ++hits;
   }
   
   public void setHitFromEast()
   {
      hitFromEast = true;
      ++hits;
   }
   
   public boolean isHitFromNorth()
   {
      return hitFromNorth;
   }
   
   public boolean isHitFromSouth()
   {
      return hitFromSouth;
   }
   
   public boolean isHitFromWest()
   {
      return hitFromWest;
   }
   
   public boolean isHitFromEast()
   {
      return hitFromEast;
   }
   
   public void setArtDefault(int artDefault)
   {
      this.artDefault = artDefault;
   }
   
   public void setArtHit_Universal(int artHit_Universal)
   {
      this.artHit_Universal = artHit_Universal;
   }
   
   public void setArtHit_N(int artHit_N)
   {
      this.artHit_N = artHit_N;
   }
   
   public void setArtHit_S(int artHit_S)
   {
      this.artHit_S = artHit_S;
   }
   
   public void setArtHit_W(int artHit_W)
   {
      this.artHit_W = artHit_W;
   }
   
   public void setArtHit_E(int artHit_E)
   {
      this.artHit_E = artHit_E;
   }
   
   public void setArtHit_NS(int artHit_NS)
   {
      this.artHit_NS = artHit_NS;
   }
   
   public void setArtHit_NW(int artHit_NW)
   {
      this.artHit_NW = artHit_NW;
   }
   
   public void setArtHit_NE(int artHit_NE)
   {
      this.artHit_NE = artHit_NE;
   }
   
   public void setArtHit_SW(int artHit_SW)
   {
      this.artHit_SW = artHit_SW;
   }
   
   public void setArtHit_SE(int artHit_SE)
   {
      this.artHit_SE = artHit_SE;
   }
   
   public void setArtHit_WE(int artHit_WE)
   {
      this.artHit_WE = artHit_WE;
   }
   
   public void setArtHit_NSE(int artHit_NSE)
   {
      this.artHit_NSE = artHit_NSE;
   }
   
   public void setArtHit_NSW(int artHit_NSW)
   {
      this.artHit_NSW = artHit_NSW;
   }
   
   public void setArtHit_NWE(int artHit_NWE)
   {
      this.artHit_NWE = artHit_NWE;
   }
   
   public void setArtHit_SWE(int artHit_SWE)
   {
      this.artHit_SWE = artHit_SWE;
   }
   
   public void setArtHit_NSWE(int artHit_NSWE)
   {
      this.artHit_NSWE = artHit_NSWE;
   }

   public boolean isMachine()
   {
      return machine;
   }
   
   public void setMachine(boolean machine)
   {
      this.machine = machine;
   }

   /**
    * When this is true, isMachineOn ignores machinePowerNeed entirely and only checks whether hits
    * is zero.
    */
   public void setMachineSwitch(boolean machineSwitch) 
   {
      this.machineSwitch = machineSwitch;
   }

   /**
    * This is compared against hits only when machineSwitch is false.
    */
   public void setMachinePowerNeed(int machinePowerNeed)
   {
      this.machinePowerNeed = machinePowerNeed;
   }
   
   public boolean isMovable()
   {
      return movable;
   }

   public void setMovable(boolean movable)
   {
      this.movable = movable;
   }
   
   /**
    * The four beaming flags are set independently; nothing here stops several of them from being
    * true at once.
    */
   public boolean isBeamingSouth()
   {
      return beamingSouth;
   }

   public void setBeamingSouth(boolean beamingSouth)
   {
      this.beamingSouth = beamingSouth;
   }

   public boolean isBeamingNorth()
   {
      return beamingNorth;
   }

   public void setBeamingNorth(boolean beamingNorth)
   {
      this.beamingNorth = beamingNorth;
   }

   public boolean isBeamingWest()
   {
      return beamingWest;
   }

   public void setBeamingWest(boolean beamingWest)
   {
      this.beamingWest = beamingWest;
   }

   public boolean isBeamingEast()
   {
      return beamingEast;
   }

   public void setBeamingEast(boolean beamingEast)
   {
      this.beamingEast = beamingEast;
   }
   
   /**
    * Each reflecting getter and setter pair reads or writes exactly one flag; turning on one
    * direction pair does not change its reverse.
    */
   public boolean isReflectingNorthToWest()
   {
      return reflectingNorthToWest;
   }

   public void setReflectingNorthToWest(boolean reflectingNorthToWest) 
   {
      this.reflectingNorthToWest = reflectingNorthToWest;
   }

   public boolean isReflectingNorthToEast() 
   {
      return reflectingNorthToEast;
   }

   public void setReflectingNorthToEast(boolean reflectingNorthToEast)
   {
      this.reflectingNorthToEast = reflectingNorthToEast;
   }
   
   public boolean isReflectingNorthToSouth()
   {
      return reflectingNorthToSouth;
   }

   public void setReflectingNorthToSouth(boolean reflectingNorthToSouth) 
   {
      this.reflectingNorthToSouth = reflectingNorthToSouth;
   }
   
   public boolean isReflectingSouthToWest() 
   {
      return reflectingSouthToWest;
   }

   public void setReflectingSouthToWest(boolean reflectingSouthToWest) 
   {
      this.reflectingSouthToWest = reflectingSouthToWest;
   }

   public boolean isReflectingSouthToEast() 
   {
      return reflectingSouthToEast;
   }

   public void setReflectingSouthToEast(boolean reflectingSouthToEast)
   {
      this.reflectingSouthToEast = reflectingSouthToEast;
   }
   
   public boolean isReflectingSouthToNorth()
   {
      return reflectingSouthToNorth;
   }

   public void setReflectingSouthToNorth(boolean reflectingSouthToNorth)
   {
      this.reflectingSouthToNorth = reflectingSouthToNorth;
   }
   
   public boolean isReflectingWestToNorth()
   {
      return reflectingWestToNorth;
   }

   public void setReflectingWestToNorth(boolean reflectingWestToNorth)
   {
      this.reflectingWestToNorth = reflectingWestToNorth;
   }

   public boolean isReflectingWestToSouth()
   {
      return reflectingWestToSouth;
   }

   public void setReflectingWestToSouth(boolean reflectingWestToSouth)
   {
      this.reflectingWestToSouth = reflectingWestToSouth;
   }

   public boolean isReflectingWestToEast()
   {
      return reflectingWestToEast;
   }

   public void setReflectingWestToEast(boolean reflectingWestToEast)
   {
      this.reflectingWestToEast = reflectingWestToEast;
   }
   
   public boolean isReflectingEastToNorth()
   {
      return reflectingEastToNorth;
   }

   public void setReflectingEastToNorth(boolean reflectingEastToNorth)
   {
      this.reflectingEastToNorth = reflectingEastToNorth;
   }

   public boolean isReflectingEastToSouth()
   {
      return reflectingEastToSouth;
   }

   public void setReflectingEastToSouth(boolean reflectingEastToSouth)
   {
      this.reflectingEastToSouth = reflectingEastToSouth;
   }

   public boolean isReflectingEastToWest()
   {
      return reflectingEastToWest;
   }

   public void setReflectingEastToWest(boolean reflectingEastToWest)
   {
      this.reflectingEastToWest = reflectingEastToWest;
   }   
   
   /**
    * Like movable and flat, this flag is only stored and returned; no method in this class reads
    * it.
    */
   public boolean isTeleporting()
   {
      return teleporting;
   }

   public void setTeleporting(boolean teleporting)
   {
      this.teleporting = teleporting;
   }

   public boolean isFlat()
   {
      return flat;
   }

   public void setFlat(boolean flat)
   {
      this.flat = flat;
   }
   
   /**
    * This returns the value passed to the constructor.
    */
   public int getId()
   {
      return id;
   }
}
