/*
 * Turns a numeric object id into a configured MapObject. create builds an object carrying that id,
 * then one switch branch sets its resting art index, the art indices for each letter combination
 * of hit sides, and behaviour flags such as beaming direction, machine power need, reflection
 * paths, movability, teleporting or flatness. The builder keeps no state, so each call is
 * independent and returns a new object. Anything a branch does not set stays as MapObject's
 * constructor leaves it.
 */
package welsania.game;

/**
 * Should create, style and return basic game objects.
 */
public class MapObjectBuilder {

    /**
     * Takes no arguments and sets nothing, because the class has no fields; every result of create
     * depends on its id alone, so one builder can serve any number of calls.
     */
    public MapObjectBuilder(){}

    /**
     * Creates, styles and returns mapObject by its id
     * @param id - objects identification number
     * @return MapObject with a definite style
     */
    public MapObject create(int id){
        // The id goes into the object before any branch runs, so ids that fall to the default case
        // still keep their own number.
        MapObject mobj = new MapObject(id);
        
        // Every branch, the default included, ends with break, so there is no fall-through; a new
        // case without break would also pick up the settings of the case below it.
        switch (id) {
        	// Ids 2 to 5 each beam in exactly one direction (2 north, 3 south, 4 west, 5 east) and
        	// give the default and universal hit art the same index, so a hit leaves their picture
        	// unchanged.
        	case 2:
        		mobj.setArtDefault(5);
        		mobj.setArtHit_Universal(5);
        	    mobj.setBeamingNorth(true);
        	    break;
        	case 3:
        		mobj.setArtDefault(6);
        		mobj.setArtHit_Universal(6);
        	    mobj.setBeamingSouth(true);
        	    break;
        	case 4:
        		mobj.setArtDefault(12);
        		mobj.setArtHit_Universal(12);
        	    mobj.setBeamingWest(true);
        	    break;
        	case 5:
        		mobj.setArtDefault(13);
        		mobj.setArtHit_Universal(13);
        	    mobj.setBeamingEast(true);
        	    break;
        	// Ids 6 to 9 are machines whose power need is id minus 5 and whose default art is 7
        	// plus that need; id 6 needs 1 and has one universal hit art, 7, one below its default
        	// of 8.
        	case 6:
        		mobj.setArtDefault(8);
        		mobj.setArtHit_Universal(7);
        		mobj.setMachine(true);
        		mobj.setMachinePowerNeed(1);
        	    break;
        	// In the machine branches the hit art drops by one for each side in the combination,
        	// starting from the default, and stops at 7; here the need is 2 and the default 9, so
        	// one side gives 8 and two or more sides give 7.
        	case 7:
        		mobj.setArtDefault(9);
        		mobj.setArtHit_N(8);
        		mobj.setArtHit_S(8);
        		mobj.setArtHit_W(8);
        		mobj.setArtHit_E(8);
        		mobj.setArtHit_NS(7);
        		mobj.setArtHit_NW(7);
        		mobj.setArtHit_NE(7);
        		mobj.setArtHit_SW(7);
        		mobj.setArtHit_SE(7);
        		mobj.setArtHit_WE(7);
        		mobj.setArtHit_NSE(7);
        		mobj.setArtHit_NSW(7);
        		mobj.setArtHit_NWE(7);
        		mobj.setArtHit_SWE(7);
        		mobj.setArtHit_NSWE(7);
        		mobj.setMachine(true);
        		mobj.setMachinePowerNeed(2);
        	    break;
        	// Need 3, default 10: one side 9, two sides 8, three sides 7, and NSWE also 7 because
        	// the floor is already reached.
        	case 8:
        		mobj.setArtDefault(10);
        		mobj.setArtHit_N(9);
        		mobj.setArtHit_S(9);
        		mobj.setArtHit_W(9);
        		mobj.setArtHit_E(9);
        		mobj.setArtHit_NS(8);
        		mobj.setArtHit_NW(8);
        		mobj.setArtHit_NE(8);
        		mobj.setArtHit_SW(8);
        		mobj.setArtHit_SE(8);
        		mobj.setArtHit_WE(8);
        		mobj.setArtHit_NSE(7);
        		mobj.setArtHit_NSW(7);
        		mobj.setArtHit_NWE(7);
        		mobj.setArtHit_SWE(7);
        		mobj.setArtHit_NSWE(7);
        		mobj.setMachine(true);
        		mobj.setMachinePowerNeed(3);
        	    break;
        	// Need 4, default 11: one, two and three sides give 10, 9 and 8, and only NSWE, the
        	// single four-side combination, reaches 7.
        	case 9:
        		mobj.setArtDefault(11);
        		mobj.setArtHit_N(10);
        		mobj.setArtHit_S(10);
        		mobj.setArtHit_W(10);
        		mobj.setArtHit_E(10);
        		mobj.setArtHit_NS(9);
        		mobj.setArtHit_NW(9);
        		mobj.setArtHit_NE(9);
        		mobj.setArtHit_SW(9);
        		mobj.setArtHit_SE(9);
        		mobj.setArtHit_WE(9);
        		mobj.setArtHit_NSE(8);
        		mobj.setArtHit_NSW(8);
        		mobj.setArtHit_NWE(8);
        		mobj.setArtHit_SWE(8);
        		mobj.setArtHit_NSWE(7);
        		mobj.setMachine(true);
        		mobj.setMachinePowerNeed(4);
        	    break;
        	// Same index for default and universal hit art and no flags, so id 11 only supplies a
        	// picture.
        	case 11:
        		mobj.setArtDefault(4);
        		mobj.setArtHit_Universal(4);
        	    break;
        	// Ids 12 to 15 reflect in both directions between each pair of three sides and leave
        	// the fourth out, here north, west and east; a hit from S alone, the side left out,
        	// keeps the default 16, while every other combination shows 23, the default plus 7.
        	case 12:
    			mobj.setArtDefault(16);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingWestToNorth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToNorth(true);
				mobj.setReflectingEastToWest(true);
    			mobj.setArtHit_N(23);
        		mobj.setArtHit_S(16);
        		mobj.setArtHit_W(23);
        		mobj.setArtHit_E(23);
        		mobj.setArtHit_NS(23);
        		mobj.setArtHit_NW(23);
        		mobj.setArtHit_NE(23);
        		mobj.setArtHit_SW(23);
        		mobj.setArtHit_SE(23);
        		mobj.setArtHit_WE(23);
        		mobj.setArtHit_NSE(23);
        		mobj.setArtHit_NSW(23);
        		mobj.setArtHit_NWE(23);
        		mobj.setArtHit_SWE(23);
        		mobj.setArtHit_NSWE(23);
        	    break;
        	// South, west and east reflect here; N alone keeps the default 17 and every other
        	// combination shows 24.
        	case 13:
    			mobj.setArtDefault(17);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingWestToSouth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToSouth(true);
				mobj.setReflectingEastToWest(true);
        		mobj.setArtHit_N(17);
        		mobj.setArtHit_S(24);
        		mobj.setArtHit_W(24);
        		mobj.setArtHit_E(24);
        		mobj.setArtHit_NS(24);
        		mobj.setArtHit_NW(24);
        		mobj.setArtHit_NE(24);
        		mobj.setArtHit_SW(24);
        		mobj.setArtHit_SE(24);
        		mobj.setArtHit_WE(24);
        		mobj.setArtHit_NSE(24);
        		mobj.setArtHit_NSW(24);
        		mobj.setArtHit_NWE(24);
        		mobj.setArtHit_SWE(24);
        		mobj.setArtHit_NSWE(24);
        	    break;
        	// North, south and west reflect here; E alone keeps 15 and all other combinations show
        	// 22.
        	case 14:
    			mobj.setArtDefault(15);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingWestToNorth(true);
				mobj.setReflectingWestToSouth(true);
        		mobj.setArtHit_N(22);
        		mobj.setArtHit_S(22);
        		mobj.setArtHit_W(22);
        		mobj.setArtHit_E(15);
        		mobj.setArtHit_NS(22);
        		mobj.setArtHit_NW(22);
        		mobj.setArtHit_NE(22);
        		mobj.setArtHit_SW(22);
        		mobj.setArtHit_SE(22);
        		mobj.setArtHit_WE(22);
        		mobj.setArtHit_NSE(22);
        		mobj.setArtHit_NSW(22);
        		mobj.setArtHit_NWE(22);
        		mobj.setArtHit_SWE(22);
        		mobj.setArtHit_NSWE(22);
        	    break;
        	// North, south and east reflect here; W alone keeps 14 and the rest show 21.
        	case 15:
    			mobj.setArtDefault(14);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingEastToNorth(true);
				mobj.setReflectingEastToSouth(true);
        		mobj.setArtHit_N(21);
        		mobj.setArtHit_S(21);
        		mobj.setArtHit_W(14);
        		mobj.setArtHit_E(21);
        		mobj.setArtHit_NS(21);
        		mobj.setArtHit_NW(21);
        		mobj.setArtHit_NE(21);
        		mobj.setArtHit_SW(21);
        		mobj.setArtHit_SE(21);
        		mobj.setArtHit_WE(21);
        		mobj.setArtHit_NSE(21);
        		mobj.setArtHit_NSW(21);
        		mobj.setArtHit_NWE(21);
        		mobj.setArtHit_SWE(21);
        		mobj.setArtHit_NSWE(21);
        	    break;
        	// Sets all twelve ordered side pairs (4 sides times 3 targets) and one universal hit
        	// art, 27, which is the default 20 plus 7.
        	case 16:
    			mobj.setArtDefault(20);
    			mobj.setArtHit_Universal(27);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingWestToNorth(true);
				mobj.setReflectingWestToSouth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToNorth(true);
				mobj.setReflectingEastToSouth(true);
				mobj.setReflectingEastToWest(true);
        	    break;
        	// Ids 17 to 20 reflect one pair of neighbouring sides both ways and set hit art only
        	// for those two single sides, 2 above the default; for id 17 that is north and west,
        	// 28 at rest and 30 when hit. These branches set no multi-letter combinations.
        	case 17:
    			mobj.setArtDefault(28);
    			mobj.setArtHit_N(30);
    			mobj.setArtHit_W(30);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingWestToNorth(true);
        	    break;
        	case 18:
    			mobj.setArtDefault(29);
    			mobj.setArtHit_N(31);
    			mobj.setArtHit_E(31);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingEastToNorth(true);
        	    break;
        	// Id 19 pairs south and west with default 35 and hit 37; id 20 below pairs south and
        	// east with 36 and 38.
        	case 19:
    			mobj.setArtDefault(35);
    			mobj.setArtHit_S(37);
    			mobj.setArtHit_W(37);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingWestToSouth(true);
        	    break;
        	case 20:
    			mobj.setArtDefault(36);
    			mobj.setArtHit_S(38);
    			mobj.setArtHit_E(38);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingEastToSouth(true);
        	    break;
        	// Movable with no other flag; 70 is used both at rest and when hit.
        	case 21:
    			mobj.setArtDefault(70);
    			mobj.setArtHit_Universal(70);
				mobj.setMovable(true);
        	    break;
        	// Ids 22 to 30 repeat ids 12 to 20 with setMovable(true) added and every art index 28
        	// higher; id 22 matches id 12, with default 16+28=44, hit art 23+28=51 and the same
        	// six reflections. Each branch holds its own numbers, so editing one of a pair does
        	// not change the other.
        	case 22:
    			mobj.setArtDefault(44);
    			mobj.setArtHit_N(51);
        		mobj.setArtHit_S(44);
        		mobj.setArtHit_W(51);
        		mobj.setArtHit_E(51);
        		mobj.setArtHit_NS(51);
        		mobj.setArtHit_NW(51);
        		mobj.setArtHit_NE(51);
        		mobj.setArtHit_SW(51);
        		mobj.setArtHit_SE(51);
        		mobj.setArtHit_WE(51);
        		mobj.setArtHit_NSE(51);
        		mobj.setArtHit_NSW(51);
        		mobj.setArtHit_NWE(51);
        		mobj.setArtHit_SWE(51);
        		mobj.setArtHit_NSWE(51);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingWestToNorth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToNorth(true);
				mobj.setReflectingEastToWest(true);
				mobj.setMovable(true);
        	    break;
        	case 23:
    			mobj.setArtDefault(45);
    			mobj.setArtHit_N(45);
        		mobj.setArtHit_S(52);
        		mobj.setArtHit_W(52);
        		mobj.setArtHit_E(52);
        		mobj.setArtHit_NS(52);
        		mobj.setArtHit_NW(52);
        		mobj.setArtHit_NE(52);
        		mobj.setArtHit_SW(52);
        		mobj.setArtHit_SE(52);
        		mobj.setArtHit_WE(52);
        		mobj.setArtHit_NSE(52);
        		mobj.setArtHit_NSW(52);
        		mobj.setArtHit_NWE(52);
        		mobj.setArtHit_SWE(52);
        		mobj.setArtHit_NSWE(52);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingWestToSouth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToSouth(true);
				mobj.setReflectingEastToWest(true);
				mobj.setMovable(true);
        	    break;
        	// Matches id 14 raised by 28: E alone keeps the default 43, all other combinations
        	// show 50.
        	case 24:
    			mobj.setArtDefault(43);
    			mobj.setArtHit_N(50);
        		mobj.setArtHit_S(50);
        		mobj.setArtHit_W(50);
        		mobj.setArtHit_E(43);
        		mobj.setArtHit_NS(50);
        		mobj.setArtHit_NW(50);
        		mobj.setArtHit_NE(50);
        		mobj.setArtHit_SW(50);
        		mobj.setArtHit_SE(50);
        		mobj.setArtHit_WE(50);
        		mobj.setArtHit_NSE(50);
        		mobj.setArtHit_NSW(50);
        		mobj.setArtHit_NWE(50);
        		mobj.setArtHit_SWE(50);
        		mobj.setArtHit_NSWE(50);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingWestToNorth(true);
				mobj.setReflectingWestToSouth(true);
				mobj.setMovable(true);
        	    break;
        	case 25:
    			mobj.setArtDefault(42);
    			mobj.setArtHit_N(49);
        		mobj.setArtHit_S(49);
        		mobj.setArtHit_W(42);
        		mobj.setArtHit_E(49);
        		mobj.setArtHit_NS(49);
        		mobj.setArtHit_NW(49);
        		mobj.setArtHit_NE(49);
        		mobj.setArtHit_SW(49);
        		mobj.setArtHit_SE(49);
        		mobj.setArtHit_WE(49);
        		mobj.setArtHit_NSE(49);
        		mobj.setArtHit_NSW(49);
        		mobj.setArtHit_NWE(49);
        		mobj.setArtHit_SWE(49);
        		mobj.setArtHit_NSWE(49);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingEastToNorth(true);
				mobj.setReflectingEastToSouth(true);
				mobj.setMovable(true);
        	    break;
        	// Matches id 16: all twelve reflections, default 48 and universal hit 55, each 28
        	// above 20 and 27.
        	case 26:
    			mobj.setArtDefault(48);
    			mobj.setArtHit_Universal(55);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingWestToNorth(true);
				mobj.setReflectingWestToSouth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToNorth(true);
				mobj.setReflectingEastToSouth(true);
				mobj.setReflectingEastToWest(true);
				mobj.setMovable(true);
        	    break;
        	// Ids 27 to 30 match corner pieces 17 to 20; id 27 uses 56 and 58, which are 28 plus
        	// 28 and 30.
        	case 27:
    			mobj.setArtDefault(56);
    			mobj.setArtHit_N(58);
    			mobj.setArtHit_W(58);
				mobj.setReflectingNorthToWest(true);
				mobj.setReflectingWestToNorth(true);
				mobj.setMovable(true);
        	    break;
        	case 28:
    			mobj.setArtDefault(57);
    			mobj.setArtHit_N(59);
    			mobj.setArtHit_E(59);
				mobj.setReflectingNorthToEast(true);
				mobj.setReflectingEastToNorth(true);
				mobj.setMovable(true);
        	    break;
        	case 29:
    			mobj.setArtDefault(63);
    			mobj.setArtHit_S(65);
    			mobj.setArtHit_W(65);
				mobj.setReflectingSouthToWest(true);
				mobj.setReflectingWestToSouth(true);
				mobj.setMovable(true);
        	    break;
        	case 30:
    			mobj.setArtDefault(64);
				mobj.setArtHit_S(66);
				mobj.setArtHit_E(66);
				mobj.setReflectingSouthToEast(true);
				mobj.setReflectingEastToSouth(true);
				mobj.setMovable(true);
        	    break;
        	// Ids 31 and 32 reflect straight through along one axis; for id 31 north and south
        	// pair up, a hit from W, E or WE keeps the default 19, and any combination containing
        	// N or S shows 26.
        	case 31:
    			mobj.setArtDefault(19);
        		mobj.setArtHit_N(26);
        		mobj.setArtHit_S(26);
        		mobj.setArtHit_W(19);
        		mobj.setArtHit_E(19);
        		mobj.setArtHit_NS(26);
        		mobj.setArtHit_NW(26);
        		mobj.setArtHit_NE(26);
        		mobj.setArtHit_SW(26);
        		mobj.setArtHit_SE(26);
        		mobj.setArtHit_WE(19);
        		mobj.setArtHit_NSE(26);
        		mobj.setArtHit_NSW(26);
        		mobj.setArtHit_NWE(26);
        		mobj.setArtHit_SWE(26);
        		mobj.setArtHit_NSWE(26);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToNorth(true);
        	    break;
        	// West and east pair up here, so N, S and NS keep the default 18 and every combination
        	// containing W or E shows 25.
        	case 32:
    			mobj.setArtDefault(18);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToWest(true);
        		mobj.setArtHit_N(18);
        		mobj.setArtHit_S(18);
        		mobj.setArtHit_W(25);
        		mobj.setArtHit_E(25);
        		mobj.setArtHit_NS(18);
        		mobj.setArtHit_NW(25);
        		mobj.setArtHit_NE(25);
        		mobj.setArtHit_SW(25);
        		mobj.setArtHit_SE(25);
        		mobj.setArtHit_WE(25);
        		mobj.setArtHit_NSE(25);
        		mobj.setArtHit_NSW(25);
        		mobj.setArtHit_NWE(25);
        		mobj.setArtHit_SWE(25);
        		mobj.setArtHit_NSWE(25);
        	    break;
        	// Reflects along both axes and picks art by which axis is hit: N, S or NS give 39, W,
        	// E or WE give 40, and any mix of a north/south side with a west/east side gives 33,
        	// one above the default 32.
        	case 33:
    			mobj.setArtDefault(32);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToWest(true);
        		mobj.setArtHit_N(39);
        		mobj.setArtHit_S(39);
        		mobj.setArtHit_W(40);
        		mobj.setArtHit_E(40);
        		mobj.setArtHit_NS(39);
        		mobj.setArtHit_NW(33);
        		mobj.setArtHit_NE(33);
        		mobj.setArtHit_SW(33);
        		mobj.setArtHit_SE(33);
        		mobj.setArtHit_WE(40);
        		mobj.setArtHit_NSE(33);
        		mobj.setArtHit_NSW(33);
        		mobj.setArtHit_NWE(33);
        		mobj.setArtHit_SWE(33);
        		mobj.setArtHit_NSWE(33);
        	    break;
        	// Sets only the teleporting flag, with default 34 and universal hit 41.
        	case 34:
    			mobj.setArtDefault(34);
    			mobj.setArtHit_Universal(41);
				mobj.setTeleporting(true);
        	    break;
        	// Ids 41 to 44 are movable versions of 31 to 34 with art raised by 28; id 41 uses 47
        	// and 54 exactly where id 31 uses 19 and 26. Ids 35 to 40 have no case and reach the
        	// default branch.
        	case 41:
    			mobj.setArtDefault(47);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setMovable(true);
        		mobj.setArtHit_N(54);
        		mobj.setArtHit_S(54);
        		mobj.setArtHit_W(47);
        		mobj.setArtHit_E(47);
        		mobj.setArtHit_NS(54);
        		mobj.setArtHit_NW(54);
        		mobj.setArtHit_NE(54);
        		mobj.setArtHit_SW(54);
        		mobj.setArtHit_SE(54);
        		mobj.setArtHit_WE(47);
        		mobj.setArtHit_NSE(54);
        		mobj.setArtHit_NSW(54);
        		mobj.setArtHit_NWE(54);
        		mobj.setArtHit_SWE(54);
        		mobj.setArtHit_NSWE(54);
        	    break;
        	// Matches id 32: 46 for N, S and NS, 53 for every combination containing W or E.
        	case 42:
    			mobj.setArtDefault(46);
        		mobj.setArtHit_N(46);
        		mobj.setArtHit_S(46);
        		mobj.setArtHit_W(53);
        		mobj.setArtHit_E(53);
        		mobj.setArtHit_NS(46);
        		mobj.setArtHit_NW(53);
        		mobj.setArtHit_NE(53);
        		mobj.setArtHit_SW(53);
        		mobj.setArtHit_SE(53);
        		mobj.setArtHit_WE(53);
        		mobj.setArtHit_NSE(53);
        		mobj.setArtHit_NSW(53);
        		mobj.setArtHit_NWE(53);
        		mobj.setArtHit_SWE(53);
        		mobj.setArtHit_NSWE(53);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToWest(true);
				mobj.setMovable(true);
        	    break;
        	// Matches id 33: 67 for the north/south group, 68 for the west/east group and 61 for
        	// mixed combinations.
        	case 43:
    			mobj.setArtDefault(60);
				mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToWest(true);
				mobj.setMovable(true);
        		mobj.setArtHit_N(67);
        		mobj.setArtHit_S(67);
        		mobj.setArtHit_W(68);
        		mobj.setArtHit_E(68);
        		mobj.setArtHit_NS(67);
        		mobj.setArtHit_NW(61);
        		mobj.setArtHit_NE(61);
        		mobj.setArtHit_SW(61);
        		mobj.setArtHit_SE(61);
        		mobj.setArtHit_WE(68);
        		mobj.setArtHit_NSE(61);
        		mobj.setArtHit_NSW(61);
        		mobj.setArtHit_NWE(61);
        		mobj.setArtHit_SWE(61);
        		mobj.setArtHit_NSWE(61);
        	    break;
        	// Movable teleporter with default 62 and universal hit 69, each 28 above id 34's
        	// values.
        	case 44:
    			mobj.setArtDefault(62);
    			mobj.setArtHit_Universal(69);
				mobj.setTeleporting(true);
				mobj.setMovable(true);
        	    break;
			// Catches 0, 1, 10, 35 to 40, every id above 44 and all negative ids. Its art follows
			// id 33's axis rule from base 0: N, S and NS give 2, W, E and WE give 1, mixed
			// combinations give 3.
			default:
				// any other id becomes a flat block
	    		mobj.setArtDefault(0);
	    		mobj.setArtHit_N(2);
	    		mobj.setArtHit_S(2);
	    		mobj.setArtHit_W(1);
	    		mobj.setArtHit_E(1);
	    		mobj.setArtHit_NS(2);
	    		mobj.setArtHit_NW(3);
	    		mobj.setArtHit_NE(3);
	    		mobj.setArtHit_SW(3);
	    		mobj.setArtHit_SE(3);
	    		mobj.setArtHit_WE(1);
	    		mobj.setArtHit_NSE(3);
	    		mobj.setArtHit_NSW(3);
	    		mobj.setArtHit_NWE(3);
	    		mobj.setArtHit_SWE(3);
	    		mobj.setArtHit_NSWE(3);
	    		mobj.setReflectingNorthToSouth(true);
				mobj.setReflectingSouthToNorth(true);
				mobj.setReflectingWestToEast(true);
				mobj.setReflectingEastToWest(true);
				mobj.setFlat(true);
	    	    break;
        }
        
        // Returns the newly built object for every int id, never null.
        return mobj;
    }
}
