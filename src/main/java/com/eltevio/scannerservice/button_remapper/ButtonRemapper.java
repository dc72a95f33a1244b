package com.eltevio.scannerservice.button_remapper;

import android.accessibilityservice.AccessibilityService;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessibility service that holds the redefinition of each programmable key. KapiReceiver
 * changes the entries of redefinedKeyList, which stays null until the service is connected.
 */
public class ButtonRemapper extends AccessibilityService {
    private final String TAG = "ButtonRemapper";

    public static List<RedefinedKey> redefinedKeyList = null;

    /**
     * Loads one entry per programmable key from the global setting that KapiReceiver writes for
     * it. A key with nothing stored is not redefined (type 0).
     */
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        ContentResolver cr = getContentResolver();
        List<RedefinedKey> list = new ArrayList<>();
        for (String name : MapUtil.getMapNameToScanCode().keySet()) {
            String value = Settings.Global.getString(cr, MapUtil.getNameSettingValue(name));
            list.add(parseSettingValue(name, value));
        }
        redefinedKeyList = list;
        Log.d(TAG, "redefinedKeyList length:" + redefinedKeyList.size());
    }

    /**
     * type 0: "0SEP/0SEP/0SEP/0"; type 1: "0SEP/1SEP/keyCodeSEP/meta"; type 2: "0SEP/2SEP/character";
     * type 3: "0SEP/3SEP/classNameSEP/packageName".
     */
    private static RedefinedKey parseSettingValue(String name, String value) {
        RedefinedKey key = new RedefinedKey(name, 0, "0", "0");
        if (value == null) {
            return key;
        }
        String[] parts = value.split("SEP/", 3);
        int type = Integer.parseInt(parts[1]);
        key.setRedefinedType(type);
        if (type == 1) {
            String[] codes = parts[2].split("SEP/", 2);
            key.setDescription(MapUtil.getKey(Integer.parseInt(codes[0])));
            key.setModifier(MapUtil.getMetaKey(Integer.parseInt(codes[1])));
        } else if (type == 2) {
            key.setDescription(parts[2]);
        } else if (type == 3) {
            String[] app = parts[2].split("SEP/", 2);
            key.setDescription(app[1]);
            key.setModifier(app[0]);
        }
        return key;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
