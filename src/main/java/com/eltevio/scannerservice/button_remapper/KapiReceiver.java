/*
 * Receives a broadcast that describes a new action for a physical key and finds the first entry in
 * ButtonRemapper's shared redefinedKeyList whose physical key matches the name MapUtil derives
 * from the scan code. It updates that entry in place and writes a "SEP/"-delimited encoding of the
 * redefinition into a global setting, whose name MapUtil also derives from that key name. Nothing
 * is changed if the list is null or holds no matching key.
 */
package com.eltevio.scannerservice.button_remapper;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

public class KapiReceiver extends BroadcastReceiver {
    private final String TAG = "ButtonRemapper";

    // Applies a key redefinition from the broadcast extras and stores it in the global settings.
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Bundle intentExtra = intent.getExtras();
        String actionRedefined = intentExtra.getString("act");
        // Bundle.getInt yields 0 for any absent integer extra, so missing fields read as 0.
        int physicalKey= intentExtra.getInt("scanCode");

        int keyCode = intentExtra.getInt("keycode");
        int keyMeta = intentExtra.getInt("keycodeMeta");
        String inputCharacter = intentExtra.getString("character");
        String appPackageName = intentExtra.getString("appPackageName");
        String appClassName = intentExtra.getString("appClassName");
        int redefinedType = intentExtra.getInt("type");
        Log.d(TAG, "Kapi: act=" + actionRedefined + ", target=" + physicalKey + ", keyCode=" + keyCode + ", metaKey=" + keyMeta + ", char=" + inputCharacter + ", appPackageName=" + appPackageName + ", appClassName=" + appClassName + ", type=" + redefinedType);


        String keyNameOfScanCode = MapUtil.getNameScanCodeKey(physicalKey);
        RedefinedKey redefinedKey = null;

            // The shared list must be filled before a broadcast arrives; until then every request
            // is dropped.
            if(ButtonRemapper.redefinedKeyList == null ){
                Log.d(TAG,"Kapi:redefinedKeyList null");
                return;
            }
        Log.d(TAG,"Kapi:redefinedKeyList length:"+ButtonRemapper.redefinedKeyList.size());
        for(RedefinedKey key : ButtonRemapper.redefinedKeyList){
            if(key.getPhysicalKey().equals(keyNameOfScanCode)){
                redefinedKey = key;
                break;
            }
        }
        if(redefinedKey == null){
            return;
        }
        redefinedKey.setRedefinedType(redefinedType);

        // Example: type 1, keyCode 66, meta 0 gives "0SEP/1SEP/66SEP/0".
        String scanCodeSettingValue ="0SEP/"+String.valueOf(redefinedType)+"SEP/";

        // Any type outside 0–3 still sets the type on the key but stores a value ending in "SEP/".
        if(redefinedType == 0){
            redefinedKey.setDescription(String.valueOf(0));
            redefinedKey.setModifier(String.valueOf(0));
            scanCodeSettingValue += "0SEP/"+"0";
        }else if(redefinedType == 1){
            redefinedKey.setDescription(MapUtil.getKey(keyCode));
            redefinedKey.setModifier(MapUtil.getMetaKey(keyMeta));
            scanCodeSettingValue += keyCode+"SEP/"+keyMeta;
        }else if(redefinedType ==2){
            redefinedKey.setDescription(inputCharacter);
            scanCodeSettingValue += inputCharacter;
        }else if(redefinedType ==3){
            redefinedKey.setDescription(appPackageName);
            redefinedKey.setModifier(appClassName);
            // The stored order is class name then package, the reverse of description and
            // modifier.
            scanCodeSettingValue += appClassName +"SEP/"+ appPackageName;
        }
            ContentResolver cr = context.getContentResolver();
            String settingName = MapUtil.getNameSettingValue(keyNameOfScanCode);
            // Settings.Global writes need the WRITE_SECURE_SETTINGS permission.
            Settings.Global.putString(cr, settingName, scanCodeSettingValue);
    }
}
