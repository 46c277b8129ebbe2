/*
 * Draws the puzzle board by asking a GameMap for each cell's art id, looking that id up in a map
 * of tile bitmaps cut from one sheet, and placing the tile on a square grid centred in the view.
 * onSizeChanged computes the cell size and padding, then swaps every tile and overlay for a copy
 * scaled to that cell size; until it runs, both are zero. While the map is unsolved, the
 * selection, illegal-move and hint overlays are drawn over the grid. Once it is solved, a
 * full-height completion image is drawn centred instead. The getters expose the cell size and
 * padding computed for the current view size.
 */
package welsania.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.util.HashMap;

import welsania.gen.R;

public class GameView extends View {
	private int squareWidth, squareHeight;
	private int paddingX, paddingY;
	private HashMap<Integer, Bitmap> tileset;
	private Bitmap imgSelected, imgSolved, imgIllegalMove, imgHint;
	private GameMap map;

	/**
	 * Create a new game view.
	 */
	public GameView(Context context, GameMap map) {
		super(context);
		this.map = map;
		// Split the tileset into single tiles and save them in a HashMap
		tileset = new HashMap<Integer, Bitmap>();
		Bitmap tilemap = BitmapFactory.decodeResource(getResources(),
				R.drawable.tileset, null);
		// Rows 0 to 9 of the sheet each give seven 128-pixel tiles, keyed 0 to 69, and row 10
		// gives one tile from its left edge, keyed 70. Keys follow insertion order, so an art id
		// is a tile's position in reading order.
		for (int i = 0; i < 11; i++) {
			if (i != 10) {
				for (int j = 0; j < 7; j++) {
					tileset.put(tileset.size(), Bitmap.createBitmap(tilemap,
							j * 128, i * 128, 128, 128));
				}
			} else {
				tileset.put(tileset.size(), Bitmap.createBitmap(tilemap, 0,
						1280, 128, 128));
			}
		}
		imgSelected = BitmapFactory.decodeResource(getResources(),
				R.drawable.selected, null);
		imgSolved = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_completed, null);
		imgIllegalMove = BitmapFactory.decodeResource(getResources(),
				R.drawable.illegal_move, null);
		imgHint = BitmapFactory.decodeResource(getResources(),
				R.drawable.hint_move, null);
	}

	/**
	 * Draw canvas.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// i walks rows and j walks columns, so getArtId receives x first. Each tile is placed at
		// its cell's top-left corner, shifted by the padding.
		for (int i = 0; i < GameMap.HEIGHT; i++)
			for (int j = 0; j < GameMap.WIDTH; j++)
				canvas.drawBitmap(
						tileset.get(map.getArtId(j, i)), squareWidth * j
								+ paddingX, squareHeight * i + paddingY, null);

		if (map.isMapSolved()) {
			canvas.drawBitmap(imgSolved, (getWidth() - imgSolved.getWidth())
					/ 2, 0, null);
		} else {
			if (map.isObjectSelected())
				canvas.drawBitmap(imgSelected, map.getSelectedX() * squareWidth
						+ paddingX, map.getSelectedY() * squareHeight
						+ paddingY, null);
			if (map.isIllegalMove())
				canvas.drawBitmap(imgIllegalMove, map.getIllegalX()
						* squareWidth + paddingX, map.getIllegalY()
						* squareHeight + paddingY, null);

			if (map.isShowHint()) {
				// The hint draws the tile of the object at hintFrom at the hintTo cell, then draws
				// the hint marker over it.
				canvas.drawBitmap(
						tileset.get(map.getArtId(map.getHintFrom()[0],
								map.getHintFrom()[1])),
						map.getHintTo()[0] * squareWidth + paddingX, map
								.getHintTo()[1]
								* squareHeight + paddingY, null);
				canvas.drawBitmap(imgHint, map.getHintTo()[0] * squareWidth
						+ paddingX, map.getHintTo()[1] * squareHeight
						+ paddingY, null);
			}
		}
	}

	/**
	 * Is called after the view is resized. Estimates the padding and scales
	 * the Bitmaps accordingly.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		HashMap<Integer, Bitmap> newImages = new HashMap<Integer, Bitmap>();
		// Squares are kept square using the smaller cell size, and the spare space is split evenly
		// as padding. Example: 1000x480 gives 100 by 80, so the side is 80 and paddingX is
		// (1000-800)/2 = 100. Both paddings start from 0, so none is kept from an earlier size.
		squareWidth = getWidth() / GameMap.WIDTH;
		squareHeight = getHeight() / GameMap.HEIGHT;
		paddingX = paddingY = 0;
		if (squareWidth > squareHeight) {
			squareWidth = squareHeight;
			paddingX = (getWidth() - squareWidth * GameMap.WIDTH) / 2;
		} else if (squareWidth < squareHeight) {
			squareWidth = getWidth() / GameMap.WIDTH;
			squareHeight = squareWidth;
			paddingY = (getHeight() - squareHeight * GameMap.HEIGHT) / 2;
		}
		// Keys 0 to size-1 are kept, so each art id still maps to the same tile after scaling.
		for (int i = 0; i < tileset.size(); i++)
			newImages.put(i, Bitmap.createScaledBitmap(tileset.get(i),
					squareWidth, squareHeight, false));
		tileset = newImages;

		imgSelected = Bitmap.createScaledBitmap(imgSelected, squareWidth,
				squareHeight, false);
		imgIllegalMove = Bitmap.createScaledBitmap(imgIllegalMove, squareWidth,
				squareHeight, false);
		imgHint = Bitmap.createScaledBitmap(imgHint, squareWidth, squareHeight,
				false);
		// The completion image is scaled to the view's full height with its aspect ratio kept. For
		// example, a 480-high view and a 960-high image give a ratio of 0.5, so the width halves
		// too.
		double ratio = (double) getHeight() / imgSolved.getHeight();
		imgSolved = Bitmap.createScaledBitmap(imgSolved,
				(int) (imgSolved.getWidth() * ratio), getHeight(), false);
	}

	public int getSquareWidth() {
		return squareWidth;
	}

	public int getSquareHeight() {
		return squareHeight;
	}

	public int getPaddingX() {
		return paddingX;
	}

	public int getPaddingY() {
		return paddingY;
	}
}
