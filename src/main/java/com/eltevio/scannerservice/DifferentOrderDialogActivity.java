/*
 * Shows a dialog where the user checks the decoded text and, when the decode offers several date
 * orders, picks one. onCreate looks up the captured image in MediaStore by its display name. It
 * draws the character outlines from the JSON data on that image, then crops and rotates it to the
 * symbol area and shows it beside the text. Choosing an order replaces the editable text with the
 * matching candidate, and every dismissal of the dialog broadcasts the final text. While resumed,
 * the activity also listens for a broadcast that finishes it.
 */
package com.eltevio.scannerservice;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eltevio.scannersdk.scanner.Coordinate;
import com.eltevio.scannersdk.scanner.ImageSize;
import com.eltevio.scannersdk.scanner.JsonParseData;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class DifferentOrderDialogActivity extends AppCompatActivity {

    final String TAG = DifferentOrderDialogActivity.class.getSimpleName();

    private ArrayList<ArrayList<Coordinate>> mSymbolAreaOneChar;

    private Bitmap mTrimImageBmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        final String output[] = {intent.getStringExtra("OUTPUT")};
        String jsonData = intent.getStringExtra("JSON_DATA");
        String pictureFileName = intent.getStringExtra("IMAGE_PATH");

        int[] AreaX = intent.getIntArrayExtra("SymbolAreaX");
        int[] AreaY = intent.getIntArrayExtra("SymbolAreaY");

        // Passed to the outline drawing; when non-zero, a border is also drawn around the cropped
        // image.
        int decodeException = intent.getIntExtra("DecodeException",0);
        // Only whether this is above zero is used, reported as CONNECTED_SDK when the dialog
        // closes.
        final int clientsSize = intent.getIntExtra("CLIENTS",0);

        Uri imageUri;
        Bitmap imageBitmap =null;

        ContentResolver resolver = getContentResolver (); // Content Resolver
        Cursor imageCursor = null;

        String[] columns = {
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Files.FileColumns._ID,
        };
        // Matches images whose display name sorts at or after the wanted name. The wanted file, if
        // present, is among the rows, but with no sort order it need not be first, so the code
        // below looks for an exact match.
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " >= ?";
        String[] selectionArgs = { pictureFileName };
        try {
            imageCursor = resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns,
                    selection,
                    selectionArgs,
                    null);
            Log.d(TAG,"Image count:" + imageCursor.getCount() );
            if (0 < imageCursor.getCount()) {
                imageCursor.moveToFirst();
                int idColumn = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int pictureNameColumn = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);


                Log.d(TAG,"image count:start roop");

                    // The first row is read before the loop because moveToNext would otherwise
                    // skip it.
                    long imageId = imageCursor.getLong(idColumn);
                    String tmpPictureFileName = imageCursor.getString(pictureNameColumn);
                boolean found = tmpPictureFileName.equals(pictureFileName);
                if(!found){
                    // If no row matches, imageId ends on the last row but found stays false, so
                    // nothing is loaded.
                    while (imageCursor.moveToNext()) {
                        imageId = imageCursor.getLong(idColumn);
                        tmpPictureFileName = imageCursor.getString(pictureNameColumn);


                        Log.d(TAG, "image db /display name:" + tmpPictureFileName);
                        if (tmpPictureFileName.equals(pictureFileName)) {
                            found = true;
                            break;
                        }
                    }
                }

                // Only load the image whose display name matches exactly
                if (found) {
                    imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,String.valueOf(imageId));
                    InputStream is = getContentResolver ().openInputStream (imageUri);
                    // decodeStream returns null for data it cannot decode, which leaves the dialog
                    // without a picture.
                    imageBitmap = BitmapFactory.decodeStream( new BufferedInputStream( is ) );
                    is.close();
                    Log.d(TAG,"image db /create imageBitmap:" + tmpPictureFileName );
                }
            } else {
                Log.d(TAG,"no decoded image");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageCursor != null) {
                imageCursor.close();
            }
        }


        // JSONパース
        JsonParseData jsonParseData = new JsonParseData(jsonData);

        /*画像切り取り*/
        mSymbolAreaOneChar = new ArrayList<ArrayList<Coordinate>>();
        // Each charPoints entry holds the four [x, y] corners of one character, stored here as
        // four Coordinates per character.
        for (int i = 0; i < jsonParseData.charPoints.length; i++) {
            ArrayList<Coordinate> coordinateArrayList = new ArrayList<Coordinate>();
            coordinateArrayList.add(new Coordinate(jsonParseData.charPoints[i][0][0],jsonParseData.charPoints[i][0][1]));
            coordinateArrayList.add(new Coordinate(jsonParseData.charPoints[i][1][0],jsonParseData.charPoints[i][1][1]));
            coordinateArrayList.add(new Coordinate(jsonParseData.charPoints[i][2][0],jsonParseData.charPoints[i][2][1]));
            coordinateArrayList.add(new Coordinate(jsonParseData.charPoints[i][3][0],jsonParseData.charPoints[i][3][1]));

            mSymbolAreaOneChar.add(coordinateArrayList);
        }

        // The angle and centre of the symbol area, computed from its corner arrays, are used below
        // to rotate the crop by the opposite angle.
        float angle = ImageTrimmer.calcSquareAngle(AreaX,AreaY);
        Coordinate center = ImageTrimmer.calcCenterCoordinate(AreaX,AreaY);

        // Without a decode image the dialog shows no picture.
        if (imageBitmap != null) {
            // A mutable ARGB_8888 copy is needed to draw on, since a decoded bitmap is immutable
            // by default.
            Bitmap baseBmp = imageBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap outlinedBmp = ImageTrimmer.addDecodeAreaOneChar(baseBmp, jsonParseData, decodeException);
            // The order matters: outlines are drawn on the full image, the area is cut out
            // roughly, the cut is rotated around the symbol centre, and then it is cut to the
            // exact area size.
            Bitmap roughBmp = ImageTrimmer.trimDecodeAreaRough(outlinedBmp, AreaX, AreaY);
            Bitmap rotatedBmp = ImageTrimmer.rotateBitmap(roughBmp, -angle, center.getX(), center.getY());
            ImageSize area = ImageTrimmer.getDecodeArea(AreaX,AreaY);
            Bitmap trimmedBmp= ImageTrimmer.trimDecodeArea(rotatedBmp, area);
            if( decodeException != 0) {
                // Draws a square along the four edges of the cropped image, from 0,0 to
                // width,height.
                trimmedBmp = ImageTrimmer.drawLineSquare(trimmedBmp, new int[]{0, trimmedBmp.getWidth(), trimmedBmp.getWidth(), 0}, new int[]{0, 0, trimmedBmp.getHeight(), trimmedBmp.getHeight()}, 4, true);
            }

            mTrimImageBmp = trimmedBmp;
        }

        /*ダイアログ表示*/
        View view = getLayoutInflater().inflate(R.layout.dialog_different_order, null, false);
        ImageView imageView = view.findViewById(R.id.imageViewClipImage);
        // mTrimImageBmp is still null when no image loaded, so the view stays empty.
        imageView.setImageBitmap(mTrimImageBmp);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);

        TextView textViewReadData = view.findViewById(R.id.textViewAlertReadData);
        textViewReadData.setText(output[0]);

        EditText editTextOutputData = view.findViewById(R.id.editTextOutputData);
        // Starts with the decoded text. A user edit or a date-order choice replaces it, and its
        // final content is what OK sends.
        editTextOutputData.setText(output[0]);

        // A one-element array lets the anonymous listeners set the value; it stays empty unless OK
        // is pressed.
        final String outputEdited[] = {""};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.text_order_dialog_title));

        RadioGroup radioGroupOrder = view.findViewById(R.id.radioGroupOeder);
        RadioButton radioButtonYmd = view.findViewById(R.id.radioButtonYmd);
        RadioButton radioButtonDmy = view.findViewById(R.id.radioButtonDmy);
        RadioButton radioButtonMdy = view.findViewById(R.id.radioButtonMdy);

        // All order buttons start disabled. Only orders listed in the JSON are enabled, and the
        // first listed one is checked.
        radioButtonYmd.setEnabled(false);
        radioButtonDmy.setEnabled(false);
        radioButtonMdy.setEnabled(false);

        // orderDatesArray.get(0) holds order codes, and get(1) holds the text for each code at the
        // same index. The change listener is attached after this loop, so this first check leaves
        // the decoded text in place.
        for(int i =0 ; i < jsonParseData.orderDatesArray.get(0).length; i++){
            switch (jsonParseData.orderDatesArray.get(0)[i]) {
                case "ymd":
                    radioButtonYmd.setEnabled(true);
                    if( i == 0 ) {
                        radioButtonYmd.setChecked(true);
                    }
                    break;
                case "dmy":
                    radioButtonDmy.setEnabled(true);
                    if( i == 0 ) {
                        radioButtonDmy.setChecked(true);
                    }
                    break;
                case "mdy":
                    radioButtonMdy.setEnabled(true);
                    if( i == 0 ) {
                        radioButtonMdy.setChecked(true);
                    }
                    break;
            }
        }


        radioGroupOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               String orderValue= "";
                switch (checkedId){
                    case R.id.radioButtonYmd:
                        orderValue = "ymd";
                        break;
                    case R.id.radioButtonDmy:
                        orderValue = "dmy";
                        break;
                    case R.id.radioButtonMdy:
                        orderValue = "mdy";
                        break;
                }

                // Example: with codes {dmy, ymd} and texts {A, B}, checking the ymd button matches
                // index 1 and sets B. If a code appeared twice, the last match would win.
                for(int i =0 ; i < jsonParseData.orderDatesArray.get(0).length; i++){
                    if(jsonParseData.orderDatesArray.get(0)[i].equals(orderValue) ) {
                        editTextOutputData.setText(jsonParseData.orderDatesArray.get(1)[i]);
                    }
                }
            }
        });


        // OK takes the current edit text and Cancel clears it; both listeners run before the
        // dismiss listener sends the value.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        outputEdited[0] = editTextOutputData.getText().toString();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        outputEdited[0] = "";
                    }
                });

        // Runs on every dismissal, including back press or cancel, so a broadcast is always sent;
        // in those cases OUTPUT is the empty string.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                final String ALERT_OUTPUT = "com.eltevio.scannerservice.ALERT_OUTPUT";

                Intent intent = new Intent();
                intent.setAction(ALERT_OUTPUT);
                intent.putExtra("OUTPUT", outputEdited[0]);
                intent.putExtra("CONNECTED_SDK", clientsSize > 0);
                sendBroadcast(intent);

            }
        });

        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the calls paired, so a finish
        // broadcast only closes the activity while it is resumed.
        setReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    void setReceiver(){
        final String ACTIVITY_FINISH = "com.eltevio.scannerservice.ALERT_ACTIVITY_FINISH";
        //broadcast設定
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTIVITY_FINISH);
        // A new receiver is created on each resume, and its onReceive finishes the activity.
        receiver = new MyReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };

        registerReceiver(receiver, filter);
    }

    MyReceiver receiver;
    /**
     * Empty base receiver; setReceiver overrides onReceive in an anonymous subclass.
     */
    public class  MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
