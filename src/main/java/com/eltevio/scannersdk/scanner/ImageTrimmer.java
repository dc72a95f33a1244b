package com.eltevio.scannersdk.scanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

/**
 *
 * ImageTrimmer class
 *
 *  <pre>
 * Trimming image data for decode area.
 *    */

public class ImageTrimmer {

    /**
     * Draws the closed outline 0→1→2→3→0 onto bmp in place and returns that same bitmap. x and y
     * need at least four entries, and bmp must be mutable for Canvas. The stroke is green, or red
     * when Incorrectread is set.
     */
    static Bitmap drawLineSquare(Bitmap bmp, int x[], int y[],int size,boolean Incorrectread) {
        String TAG = "ScannerSdk" + ".ImageTrimmer";
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(size);
        paint.setColor(Color.GREEN);
        if(Incorrectread){
            paint.setColor(Color.RED);
        }
        Log.d(TAG,"draw:("+x[0]+","+y[0]+")"+"("+x[1]+","+y[1]+")");
        canvas.drawLine(x[0], y[0], x[1], y[1], paint);
        canvas.drawLine(x[1], y[1], x[2], y[2], paint);
        canvas.drawLine(x[2], y[2], x[3], y[3], paint);
        canvas.drawLine(x[3], y[3], x[0], y[0], paint);
        return bmp;
    }

    /**
     * Draws one box per character in charPoints, so matchRates needs at least as many entries as
     * charPoints. A box is red only when decodeException is nonzero and the rate is below 46341.
     */
    static Bitmap addDecodeAreaOneChar(Bitmap bmp, JsonParseData jsonParseData,int decodeException) {
        String TAG = "ScannerSdk" + ".ImageTrimmer";
        boolean Incorrectread = false;
        for(int i=0;i<jsonParseData.charPoints.length;i++){
            int x1[] = new int[4];
            int y1[] = new int[4];
            int x2[] = new int[4];
            int y2[] = new int[4];
            for(int j=0;j<4;j++){
                x1[j] = jsonParseData.charPoints[i][j][0];
                y1[j] = jsonParseData.charPoints[i][j][1];
                x2[j] = jsonParseData.charPoints[i][j][0];
                y2[j] = jsonParseData.charPoints[i][j][1];
            }
           Log.d(TAG,"("+x1[0]+","+y1[0]+")"+"("+x1[1]+","+y1[1]+")"+"("+x1[3]+","+y1[3]+")"+"("+x1[2]+","+y1[2]+")");
           // Reset for each character so one low rate does not colour the boxes that follow.
           Incorrectread = false;
            // match rate threshold: about 0.7071 of 65535
            if(decodeException!=0 && jsonParseData.matchRates[i]<46341){
                Incorrectread = true;
            }
            bmp = drawLineSquare(bmp,x2,y2,1,Incorrectread);
        }
        return bmp;
    }

    /**
     * <pre>
     * Calculate the size of the decode area.
     *
     */
    static ImageSize getDecodeArea(int[] X, int[] Y) {
        // Width is the mean of edges 0-1 and 3-2, and height is the mean of edges 0-3 and 1-2,
        // truncated to int. The corners must go round the quad in order. For example,
        // (0,0),(100,0),(100,50),(0,50) gives 100 x 50.
        double distance1;
        distance1 = Math.sqrt((X[1] - X[0]) * (X[1] - X[0]) + (Y[1] - Y[0]) * (Y[1] - Y[0]));
        double distance2;
        distance2 = Math.sqrt((X[2] - X[3]) * (X[2] - X[3]) + (Y[2] - Y[3]) * (Y[2] - Y[3]));
        double aveDistanceWidth;
        aveDistanceWidth = (distance1 + distance2) / 2;

        double distance3;
        distance3 = Math.sqrt((X[3] - X[0]) * (X[3] - X[0]) + (Y[3] - Y[0]) * (Y[3] - Y[0]));
        double distance4;
        distance4 = Math.sqrt((X[2] - X[1]) * (X[2] - X[1]) + (Y[2] - Y[1]) * (Y[2] - Y[1]));
        double aveDistanceHeight;
        aveDistanceHeight = (distance3 + distance4) / 2;

        return new ImageSize((int)aveDistanceWidth,(int)aveDistanceHeight);
    }

    /**
     * <pre>
     * Rotate the shooting image.
     * *
     */
    static Bitmap rotateBitmap(Bitmap bmp, float deg, int px ,int py) {
        Matrix matrix = new Matrix();
        // Rotates about (px, py), with filtering on. The returned bitmap covers the rotated
        // bounds, so its size can differ from bmp.
        matrix.setRotate(deg, px, py);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    /**
     * Calculate the center coordinates of the square.
     *
     * @param X x coordinate array
     * @param Y y coordinate array
     * @return the center coordinates of the square
      */

    static Coordinate calcCenterCoordinate(int[] X, int[] Y) {
        // Find  diagonal coordinates.
        Coordinate point02 = new Coordinate((X[0] + X[2]) / 2, (Y[0] + Y[2]) / 2);
        // The centre is the average of the two diagonal midpoints, using integer division. For
        // example, X={0,10,10,0} and Y={0,0,6,6} gives (5,3).
        Coordinate point13 = new Coordinate((X[1] + X[3]) / 2, (Y[1] + Y[3]) / 2);

        // Find coordinates of the center point of two coordinates.
        Coordinate pointCenter = new Coordinate((point02.getX() + point13.getX()) / 2, (point02.getY() + point13.getY()) / 2);
        return pointCenter;
    }

    /**
     * <pre>
     * Calculate the rotation angle of the square.(degree)
     *
     */
    static float calcSquareAngle(int[] X, int[] Y) {
        // Averages the angles of edges 0→1 and 3→2 in radians, as directions so that angles either
        // side of plus and minus pi average to about pi, then converts to degrees. A horizontal
        // left-to-right edge gives 0.
        double angle01 = Math.atan2((Y[1] - Y[0]), (X[1] - X[0]));
        double angle23 = Math.atan2((Y[2] - Y[3]), (X[2] - X[3]));
        double dispAngle = Math.atan2(Math.sin(angle01) + Math.sin(angle23), Math.cos(angle01) + Math.cos(angle23));
        return (float)(dispAngle * 180 / Math.PI);
    }
    /**
     * Takes the bounding box of the four points, pads it by 40 px on each side and clamps it to
     * the bitmap. For example, x 100..200 in a 640-wide bitmap gives x 60..240, width 180.
     */
    static Bitmap trimDecodeAreaRough(Bitmap bitmap, int x[], int y[]){
        int maxX = 0;
        int maxY = 0;
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        for(int i =0; i<4; i++){
            if(x[i]<minX){minX=x[i];}
            if(y[i]<minY){minY=y[i];}
            if(x[i]>maxX){maxX=x[i];}
            if(y[i]>maxY){maxY=y[i];}
        }
        minX=minX-40;
        minY=minY-40;
        if(minX<0){minX=0;}
        if(minY<0){minY=0;}
        maxX=maxX+40;
        maxY=maxY+40;
        if(maxX>bitmap.getWidth()){maxX=bitmap.getWidth();}
        if(maxY>bitmap.getHeight()){maxY=bitmap.getHeight();}
        return Bitmap.createBitmap(bitmap, minX, minY, maxX-minX, maxY-minY);
    }
    static Bitmap trimDecodeArea(Bitmap bitmap, ImageSize imageSize) {
        int original_trim_width = 20;    // trim size (width). unit:pixel
        int original_trim_height = 10;    // trim size (height). unit:pixel
        // Centred crop: the decode area plus 20 px left and right and 10 px top and bottom. For
        // example, a 640x480 bitmap with a 200x100 area gives x=200, y=180, width 240, height 120.
        int original_trim_x = bitmap.getWidth() / 2 - imageSize.getWidth() / 2 - original_trim_width;  // trim area
        int original_trim_y = bitmap.getHeight() / 2 - imageSize.getHeight() / 2 - original_trim_height;  // trim area
        // Stop Trimming if out of range.
        if(original_trim_x < 0) original_trim_x = 0;
        if(original_trim_y < 0) original_trim_y = 0;
        original_trim_width = imageSize.getWidth() + original_trim_width * 2;
        original_trim_height = imageSize.getHeight() + original_trim_height * 2;
        // Stop Trimming if out of range.
        if (original_trim_x + original_trim_width > bitmap.getWidth()) original_trim_width = bitmap.getWidth() - original_trim_x;
        if (original_trim_y + original_trim_height > bitmap.getHeight()) original_trim_height = bitmap.getHeight() - original_trim_y;
        return Bitmap.createBitmap(bitmap, original_trim_x, original_trim_y, original_trim_width, original_trim_height);
    }
}
