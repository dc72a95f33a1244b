/*
 * Shows a warning dialog for a scan that the scanner flagged. The launching intent supplies the
 * read text, the parse JSON, an image display name, the symbol-area corner arrays and a warning
 * bit code. The activity finds that image in MediaStore, draws the character frames, crops and
 * straightens the symbol region, and lists one message per warning bit set. The user may edit the
 * text. On dismiss, the edited text is broadcast with the ALERT_OUTPUT action, or an empty string
 * unless OK was pressed. While resumed, an ALERT_ACTIVITY_FINISH broadcast closes the activity.
 */
package com.eltevio.scannerservice;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eltevio.scannersdk.scanner.Coordinate;
import com.eltevio.scannersdk.scanner.ImageSize;
import com.eltevio.scannersdk.scanner.JsonParseData;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class AlertDialogActivity extends AppCompatActivity {

    final String TAG = "AlertDialogActivity";

    /**
     * One entry per character, each holding the four corner points of jsonData.charPoints in index
     * order 0 to 3; filled once in onCreate.
     */
    private ArrayList<ArrayList<Coordinate>> mSymbolAreaOneChar;
    /**
     * Cropped, straightened image shown in the dialog; stays null when no matching image is found
     * or loading fails.
     */
    private Bitmap mTrimImageBmp;
    private int[] matchRates;
    MyReceiver receiver;
    /**
     * These five flags are set only by the bit decoding in onCreate and then pick which messages
     * the dialog lists.
     */
    private boolean possible_misreading = false;//誤読警告（異常文字警告）ポップアップ表示
    private boolean possible_shortened_reading = false;//読み取り桁数不足警告ポップアップ表示
    private boolean unclear_image = false;//鮮明度低下警告ポップアップ表示
    private boolean halation = false;//ハレーション発生警告ポップアップ表示
    private boolean imbalance_text = false;//読み取り文字列の濃淡差異による警告(コントラスト不足によるダイアログ)

    /**
     * Activityのライフサイクル
     *
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //インテントを取得
        Intent intent = getIntent();
        // インテントから値を取り出す
        final String[] alertOutput = new String[1];
        // The same read text fills both the read-only label and the editable field, so OK without
        // edits sends it back unchanged.
        alertOutput[0] = intent.getStringExtra("OUTPUT");
        String alertJsonData = intent.getStringExtra("JSON_DATA");
        String alertImagePath = intent.getStringExtra("IMAGE_PATH");
        int[] alertSymbolAreaX = intent.getIntArrayExtra("SymbolAreaX");
        int[] alertSymbolAreaY = intent.getIntArrayExtra("SymbolAreaY");
        // A missing extra gives 0, meaning no warning flags and no outer frame on the image.
        int DecodeException = intent.getIntExtra("DecodeException", 0);
        final int alertClients = intent.getIntExtra("CLIENTS", 0);
        //Bit5:濃淡差異, Bit4:ハレーション, Bit3:不鮮明, Bit2:短縮読み, Bit1:誤読
        DecodeException = DecodeException - 32;
        // Bits are peeled off from weight 32 down to 2: subtract the weight, keep the remainder
        // and set the flag if it is not negative, otherwise add the weight back. For 22: 22-32 is
        // negative so 22 is restored; 22-16=6 sets halation; 6-8 is negative so 6 is restored;
        // 6-4=2 sets shortened reading; 2-2=0 sets misreading. Weight 1 is left in the remainder
        // and never examined.
        if (DecodeException >= 0) {//読み取り文字列の濃淡差異による警告
            imbalance_text = true;
        } else {
            DecodeException = DecodeException + 32;
        }
        DecodeException = DecodeException - 16;
        if (DecodeException >= 0) {
            halation = true;
        } else {
            DecodeException = DecodeException + 16;
        }
        DecodeException = DecodeException - 8;
        if (DecodeException >= 0) {
            unclear_image = true;
        } else {
            DecodeException = DecodeException + 8;
        }
        DecodeException = DecodeException - 4;
        if (DecodeException >= 0) {
            possible_shortened_reading = true;
        } else {
            DecodeException = DecodeException + 4;
        }
        DecodeException = DecodeException - 2;
        if (DecodeException >= 0) {
            possible_misreading = true;
        } else {
            DecodeException = DecodeException + 2;
        }

        // The extra is read again because the decoding above consumed the local copy; this
        // untouched value goes to the frame drawing and the outer-frame check.
        int DecodeExceptionCode = intent.getIntExtra("DecodeException", 0);
        Bitmap alertDecodedImage = null;//デコードイメージ
        ContentResolver contentResolver = getContentResolver();//写真のコレクションのcontentResolver
        Cursor cursor = null;//カーソル
        Uri uri;
        InputStream is;
        String[] columns = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID};//MediaStoreに登録されている情報を取得するための定数
        // The ">=" condition returns every image whose name sorts at or after the path, so the
        // rows below are still compared for exact equality and the first exact match is used.
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " >= ?";//条件指定用パラメータ
        String[] whereArgs = {alertImagePath};
        try {
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    selection, whereArgs, null);
            // Any failure here, including no row matching, leaves alertDecodedImage null, and the
            // dialog then shows no image.
            Log.d(TAG, "Image count:" + cursor.getCount());

            if (cursor.getCount() != 0) {

                // The first row is checked on its own, and the loop then continues from the second
                // row with moveToNext, stopping at the first match.
                cursor.moveToFirst();
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                Log.d(TAG, "image count:start roop");

                //最初の画像が条件に一致するか判定する
                long id = cursor.getLong(idColumn);
                String display_name = cursor.getString(pathColumn);

                //一致したら対応するデコードイメージを読み込む
                if (display_name.equals(alertImagePath) == true) {
                    // The content URI for one image is the external images collection URI with the
                    // row ID appended.
                    uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                    is = getContentResolver().openInputStream(uri);
                    is = new BufferedInputStream(is);
                    alertDecodedImage = BitmapFactory.decodeStream(is);
                    is.close();
                    Log.d(TAG, "image db /create imageBitmap:" + display_name);
                } else {
                    //次の画像を確認し一致するか判定する
                    while (cursor.moveToNext()) {
                        id = cursor.getLong(idColumn);
                        display_name = cursor.getString(pathColumn);
                        Log.d(TAG, "image db /display name:" + display_name);
                        if (display_name.equals(alertImagePath) == true) {
                            //一致したら対応するデコードイメージを読み込む
                            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                            is = getContentResolver().openInputStream(uri);
                            is = new BufferedInputStream(is);
                            alertDecodedImage = BitmapFactory.decodeStream(is);
                            is.close();
                            Log.d(TAG, "image db /create imageBitmap:" + display_name);
                            break;

                        }
                    }

                }

            } else {
                Log.d(TAG, "no decoded image");

            }
        } catch (Exception e) {
            // The exception is only printed, so the dialog still opens, just without an image.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        //デコードイメージ取得後、JSONデータをパースする
        JsonParseData jsonData = new JsonParseData(alertJsonData);

        //フォーマット変更
        mSymbolAreaOneChar = new ArrayList<ArrayList<Coordinate>>();
        // Each charPoints entry is four [x, y] pairs, and each pair becomes one Coordinate in the
        // same order.
        for (int i = 0; i < jsonData.charPoints.length; i++) {
            ArrayList<Coordinate> coors = new ArrayList<Coordinate>();
            coors.add(new Coordinate(jsonData.charPoints[i][0][0], jsonData.charPoints[i][0][1]));
            coors.add(new Coordinate(jsonData.charPoints[i][1][0], jsonData.charPoints[i][1][1]));
            coors.add(new Coordinate(jsonData.charPoints[i][2][0], jsonData.charPoints[i][2][1]));
            coors.add(new Coordinate(jsonData.charPoints[i][3][0], jsonData.charPoints[i][3][1]));
            mSymbolAreaOneChar.add(coors);
        }

        //符号領域からバーコード角度取得
        float angle = ImageTrimmer.calcSquareAngle(alertSymbolAreaX, alertSymbolAreaY);
        //符号領域から中心座標を取得
        Coordinate centerCoordinate = ImageTrimmer.calcCenterCoordinate(alertSymbolAreaX, alertSymbolAreaY);

        // Order matters here. The frames are drawn on the full-size copy. Then the copy is cut
        // roughly around the symbol area and rotated by the negated angle about the centre, both
        // computed from the original symbol coordinates. Last, it is cut to the width and height
        // from getDecodeArea. The copy is made with isMutable true, so it can be drawn on while
        // the decoded image is left unchanged.
        if (alertDecodedImage != null) {
            //切り取り処理(仮)
            Bitmap decodeImageBitmap = alertDecodedImage.copy(Bitmap.Config.ARGB_8888, true);//デコードイメージのコピー
            decodeImageBitmap = ImageTrimmer.addDecodeAreaOneChar(decodeImageBitmap, jsonData, DecodeExceptionCode);//一文字づつ枠表示
            decodeImageBitmap = ImageTrimmer.trimDecodeAreaRough(decodeImageBitmap, alertSymbolAreaX, alertSymbolAreaY);//一旦適当にくりぬく
            decodeImageBitmap = ImageTrimmer.rotateBitmap(decodeImageBitmap, -angle, centerCoordinate.getX(), centerCoordinate.getY());//正対化
            ImageSize imageSize = ImageTrimmer.getDecodeArea(alertSymbolAreaX, alertSymbolAreaY);//符号化幅、高さ取得
            decodeImageBitmap = ImageTrimmer.trimDecodeArea(decodeImageBitmap, imageSize);//符号化領域くりぬき

            // Any non-zero code, even one with only weight 1 set, adds the outer frame.
            if (DecodeExceptionCode != 0) {
                //警告時は切り取った画像の外周に枠を描画
                int[] CodeAreaX = {0, decodeImageBitmap.getWidth(), decodeImageBitmap.getWidth(), 0};
                int[] CodeAreaY = {0, 0, decodeImageBitmap.getHeight(), decodeImageBitmap.getHeight()};
                decodeImageBitmap = ImageTrimmer.drawLineSquare(decodeImageBitmap, CodeAreaX, CodeAreaY, 4, true);//外枠を描画
            }

            mTrimImageBmp = decodeImageBitmap;
        }

        //マッチングレート値
        matchRates = jsonData.matchRates;

        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();

        // The null root is there because the view is handed to the dialog builder, which supplies
        // the parent; the lint check for that is suppressed.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_alert, null, false);

        ImageView imageViewClipImage = view.findViewById(R.id.imageViewClipImage);
        // When no image was loaded this passes null and the view shows nothing.
        imageViewClipImage.setImageBitmap(mTrimImageBmp);
        imageViewClipImage.setScaleType(ImageView.ScaleType.FIT_START);

        TextView textViewAlertReadData = view.findViewById(R.id.textViewAlertReadData);
        textViewAlertReadData.setText(alertOutput[0]);

        // Declared final because the OK listener reads its text when clicked.
        final EditText editTextOutputData = view.findViewById(R.id.editTextOutputData);
        editTextOutputData.setText(alertOutput[0]);

        TextView textViewAlert = view.findViewById(R.id.textViewAlert);
        // Messages are joined with newlines, and a separator is added only when something is
        // already present, so there is never a leading newline. The order is fixed and differs
        // from bit order: code 18 sets halation and misreading and shows misreading first.
        String alert = "";

        if (possible_misreading == true) {//誤読警告（異常文字警告）ポップアップ表示
            if(!alert.equals("")){
                alert = alert + "\n";
            }
            alert = alert + getString(R.string.text_alert_dialog_alert_possible_misreading);
        }

        if (possible_shortened_reading == true) {//読み取り桁数不足警告ポップアップ表示
            if(!alert.equals("")){
                alert = alert + "\n";
            }
            alert = alert + getString(R.string.text_alert_dialog_alert_possible_shortened_reading);
        }

        if (unclear_image == true) {//鮮明度低下警告ポップアップ表示
            if(!alert.equals("")){
                alert = alert + "\n";
            }
            alert = alert + getString(R.string.text_alert_dialog_alert_unclear_image);
        }

        if (halation == true) {//ハレーション発生警告ポップアップ表示
            if(!alert.equals("")){
                alert = alert + "\n";
            }
            alert = alert + getString(R.string.text_alert_dialog_alert_halation);
        }

        if (imbalance_text == true) {//文字間コントラストないた警告ポップアップ表示
            if(!alert.equals("")){
                alert = alert + "\n";
            }
            alert = alert + getString(R.string.text_alert_dialog_alert_imbalance_text);
        }

        textViewAlert.setText(alert);

        // A one-element array lets the anonymous listeners write the result. Starting empty means
        // any dismissal without OK sends an empty string.
        final String[] outputEdited = {""};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.text_alert_dialog_title));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // OK ボタンクリック処理
                outputEdited[0] = editTextOutputData.getText().toString();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel ボタンクリック処理
                outputEdited[0] = "";
            }
        });
        // The dialog runs the button's click listener before it dismisses, so this handler sees
        // the text stored by OK.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            final String ALERT_OUTPUT = "com.eltevio.scannerservice.ALERT_OUTPUT";

            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent();
                intent.setAction(ALERT_OUTPUT);
                intent.putExtra("OUTPUT", outputEdited[0]);
                // CONNECTED_SDK is true only when the CLIENTS extra was above 0; a missing extra
                // gives false.
                intent.putExtra("CONNECTED_SDK", alertClients > 0);
                sendBroadcast(intent);
            }
        });
        // Set the inflated layout
        builder.setView(view);

        // Create the AlertDialog
        AlertDialog dialog = builder.create();

        dialog.show();

    }

    /**
     * ActivityのonResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered on every resume and unregistered on pause, so the finish
        // request is only received while this runs.
        setReceiver();
    }

    /**
     * ActivityのonPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with setReceiver in onResume, which creates a fresh receiver each time, so the
        // field always holds the one currently registered.
        unregisterReceiver(receiver);
    }

    /**
     * レシーバーの設定
     */
    void setReceiver() {
        //終了通知を受信したらActivityを終了する
        final String ALERT_ACTIVITY_FINISH = "com.eltevio.scannerservice.ALERT_ACTIVITY_FINISH";
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ALERT_ACTIVITY_FINISH);
        // The anonymous subclass replaces the empty onReceive of MyReceiver, so any broadcast
        // matching the filter finishes this activity.
        receiver = new MyReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        registerReceiver(receiver, filter);
    }

    /**
     * Base receiver with a no-op onReceive that serves as the declared type of the receiver field.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
