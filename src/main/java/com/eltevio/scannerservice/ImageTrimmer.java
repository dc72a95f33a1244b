/*
 * Static bitmap helpers for a decoded area given as four corners A, B, C, D at indices 0 to 3,
 * with edges AB, BC, CD and DA. They measure the quadrilateral (side lengths, centre, tilt angle),
 * outline it or each recognised character on the image, rotate the image about a point and crop
 * either the corners' bounding box or a centred region of a given size. The measuring helpers
 * return new values, drawLineSquare paints into the bitmap it receives, and the rotate and crop
 * helpers return new bitmaps.
 */
package com.eltevio.scannerservice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.eltevio.scannersdk.scanner.Coordinate;
import com.eltevio.scannersdk.scanner.ImageSize;
import com.eltevio.scannersdk.scanner.JsonParseData;

public class ImageTrimmer {
    /**
     * 画線
     * @param bitmap 画像
     * @param arrayX X座標
     * @param arrayY Y座標
     * @param lineWidth 線の幅
     * @return 線が描画された画像
     */
    static Bitmap drawLineSquare(Bitmap bitmap, int[] arrayX, int[] arrayY, int lineWidth, boolean flg_exception) {
        String TAG = "ScannerSdk.ImageTrimmer";
        // The Canvas draws straight into bitmap, so the caller's image is changed in place and
        // must be mutable; the same object is returned.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(Color.GREEN);
        if (flg_exception) {
            paint.setColor(Color.RED);
        }

        Log.d(TAG, "draw:(" + arrayX[0] + "," + arrayY[0] + ")"
                + "(" + arrayX[1] + "," + arrayY[1] + ")");
        // The four edges 0-1, 1-2, 2-3 and 3-0 close the outline, so each array needs at least
        // four entries.
        canvas.drawLine(arrayX[0], arrayY[0], arrayX[1], arrayY[1], paint);
        canvas.drawLine(arrayX[1], arrayY[1], arrayX[2], arrayY[2], paint);
        canvas.drawLine(arrayX[2], arrayY[2], arrayX[3], arrayY[3], paint);
        canvas.drawLine(arrayX[3], arrayY[3], arrayX[0], arrayY[0], paint);

        return bitmap;
    }

    /**
     * charPoints[i] holds four [x, y] corners for character i; each character is outlined with a
     * one-pixel line, red when nFmtException is nonzero and its match rate is below 46341, green
     * otherwise. matchRates needs at least as many entries as charPoints.
     */
    static Bitmap addDecodeAreaOneChar(Bitmap bitmap, JsonParseData jsonParseData, int nFmtException) {
        String TAG = "ScannerSdk.ImageTrimmer";
        int[] arrayX = new int[]{0, 0, 0, 0};
        int[] arrayY = new int[]{0, 0, 0, 0};
        int[] arrayXChar = new int[]{0, 0, 0, 0};
        int[] arrayYChar = new int[]{0, 0, 0, 0};
        boolean flg_exception = false;
        for (int i = 0; i < jsonParseData.charPoints.length; i++) {
            for (int j = 0; j <= 3; j++) {
                arrayX[j] = jsonParseData.charPoints[i][j][0];
                arrayY[j] = jsonParseData.charPoints[i][j][1];
                arrayXChar[j] = jsonParseData.charPoints[i][j][0];
                arrayYChar[j] = jsonParseData.charPoints[i][j][1];
            }
            Log.d(TAG, "(" + arrayX[0] + "," + arrayY[0] + ")"
                    + "(" + arrayX[1] + "," + arrayY[1] + ")"
                    + "(" + arrayX[3] + "," + arrayY[3] + ")"
                    + "(" + arrayX[2] + "," + arrayY[2] + ")");
            // Reset for each character so that one low score does not colour the following
            // outlines.
            flg_exception = false;
            if (nFmtException != 0) {
                if (jsonParseData.matchRates[i] < 46341) {
                    flg_exception = true;
                }
            }
            // 文字ごとに外接四角形を描画
            bitmap = drawLineSquare(bitmap, arrayXChar, arrayYChar, 1, flg_exception);
        }

        return bitmap;
    }

    /**
     * デコードエリアの面積を取得
     * @param arrayX X座標
     * @param arrayY Y座標
     * @return デコードエリア
     */
    static ImageSize getDecodeArea(int[] arrayX, int[] arrayY) {
        double ab = Math.sqrt((arrayX[1] - arrayX[0])*(arrayX[1] - arrayX[0])
                              +(arrayY[1] - arrayY[0])*(arrayY[1] - arrayY[0]));
        double cd = Math.sqrt((arrayX[2] - arrayX[3])*(arrayX[2] - arrayX[3])
                +(arrayY[2] - arrayY[3])*(arrayY[2] - arrayY[3]));
        double ad = Math.sqrt((arrayX[3] - arrayX[0])*(arrayX[3] - arrayX[0])
                +(arrayY[3] - arrayY[0])*(arrayY[3] - arrayY[0]));
        double bc = Math.sqrt((arrayX[2] - arrayX[1])*(arrayX[2] - arrayX[1])
                +(arrayY[2] - arrayY[1])*(arrayY[2] - arrayY[1]));
        // Width is the mean of the AB and CD lengths and height the mean of AD and BC; the cast
        // truncates the sum before integer halving. For (0,0), (10,0), (10,4), (0,4): AB = CD = 10
        // and AD = BC = 4, giving 10 by 4.
        int lengthW = (int) (ab + cd) / 2;
        int lengthH = (int) (ad + bc) / 2;
        return new ImageSize(lengthW, lengthH);
    }

    static Bitmap rotateBitmap(Bitmap bitmap, float degrees, int decodePointX, int decodePointY) {
        Matrix matrix = new Matrix();
        // Rotation is about (decodePointX, decodePointY); createBitmap with a matrix returns a new
        // filtered bitmap sized to the rotated bounds, so its size can differ from the source.
        matrix.setRotate(degrees, decodePointX, decodePointY);
        // 画像を回転
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * デコードエリアの中心座標になる点を取得
     * @param arrayX X座標
     * @param arrayY Y座標
     * @return デコードエリアの中心座標
     */
    static Coordinate calcCenterCoordinate(int[] arrayX, int[] arrayY) {
        // Averages the midpoints of diagonals AC and BD, halving with integer division at each
        // step. For (0,0), (10,0), (10,4), (0,4) both midpoints are (5,2), so the centre is (5,2).
        Coordinate coordPointAC = new Coordinate((arrayX[0] + arrayX[2])/2, (arrayY[0] + arrayY[2])/2);
        Coordinate coordPointBD = new Coordinate((arrayX[1] + arrayX[3])/2, (arrayY[1] + arrayY[3])/2);
        return new Coordinate((coordPointAC.getX() + coordPointBD.getX())/2,
                              (coordPointAC.getY() + coordPointBD.getY())/2);
    }

    /**
     * デコードエリアの角度を取得
     * @param arrayX X座標
     * @param arrayY Y座標
     * @return デコードエリアの角度を取得
     */
    static float calcSquareAngle(int[] arrayX, int[] arrayY) {
        // Mean of the angles of edges AB and CD, taken as directions so that angles either side of
        // plus and minus pi give about pi, in degrees, in image coordinates where y grows
        // downward. AB from (0,0) to (4,4) alone gives 45.
        double ABangle = Math.atan2(arrayY[1] - arrayY[0], arrayX[1] - arrayX[0]);
        // CD is measured from D to C so that it points the same way as AB; for a rectangle both
        // edges give the same angle.
        double CDangle = Math.atan2(arrayY[2] - arrayY[3], arrayX[2] - arrayX[3]);
        double radians = Math.atan2(Math.sin(ABangle) + Math.sin(CDangle), Math.cos(ABangle) + Math.cos(CDangle));
        float angle = (float) (180 * radians / Math.PI);
        return angle;
    }

    /**
     * デコードエリアを切り取る
     * @param bitmap 画像
     * @param arrayX X座標
     * @param arrayY Y座標
     * @return デコードエリアを切り取った画像
     */
    static Bitmap trimDecodeAreaRough(Bitmap bitmap, int[] arrayX, int[] arrayY) {
        // Starting from the far corner and the origin lets the loop find the minimum and maximum
        // over the four corners.
        int startX = bitmap.getWidth();
        int startY = bitmap.getHeight();
        int endX = 0;
        int endY = 0;
        for (int i=0; i <4; i++) {
            startX = arrayX[i] < startX ? arrayX[i] : startX;
            startY = arrayY[i] < startY ? arrayY[i] : startY;
            endX = arrayX[i] > endX ? arrayX[i] : endX;
            endY = arrayY[i] > endY ? arrayY[i] : endY;
        }
        // Adds a 40-pixel margin and clamps it to the bitmap. In a 100 by 100 image with corner x
        // from 30 to 70 and y from 50 to 95, the crop spans x 0 to 100 and y 10 to 100.
        startX = startX-40;
        startY = startY-40;
        startX = startX < 0 ? 0 : startX;
        startY = startY < 0 ? 0 : startY;
        endX = endX+40 > bitmap.getWidth() ? bitmap.getWidth() : endX+40;
        endY = endY+40 > bitmap.getHeight() ? bitmap.getHeight() : endY+40;
        return Bitmap.createBitmap(bitmap, startX, startY, endX-startX, endY-startY);
    }

    /**
     * デコードエリアを切り取る
     * @param bitmap 画像
     * @param decodeArea デコードエリア
     * @return デコードエリアを切り取った画像
     */
    static Bitmap trimDecodeArea(Bitmap bitmap, ImageSize decodeArea) {
        // Centres a box of decodeArea's size plus 20 pixels on each side horizontally and 10
        // vertically, then clamps it. A 200 by 100 bitmap with a 100 by 40 area gives a crop at
        // (30, 20) of 140 by 60.
        int startX = bitmap.getWidth()/2 - decodeArea.getWidth()/2 - 20;
        int startY = bitmap.getHeight()/2 - decodeArea.getHeight()/2 - 10;
        startX = startX < 0 ? 0 : startX;
        startY = startY < 0 ? 0 : startY;
        int lengthX = decodeArea.getWidth()+40;
        int lengthY = decodeArea.getHeight()+20;
        // Shortens the crop so that it ends at the bitmap edge when the area plus margin would run
        // past it.
        lengthX = (startX+lengthX) > bitmap.getWidth() ? bitmap.getWidth()-startX : lengthX;
        lengthY = (startY+lengthY) > bitmap.getHeight() ? bitmap.getHeight()-startY : lengthY;
        return Bitmap.createBitmap(bitmap, startX, startY, lengthX, lengthY);
    }
}
