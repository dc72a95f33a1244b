/*
 * Parses a JSON recognition result string into public fields in one constructor call: the read and
 * output text, optional per-character corner points and match rates, and optional date data.
 * charPoints and matchRates are indexed by character, and ImageTrimmer.addDecodeAreaOneChar draws
 * the box charPoints[i] and colors it by matchRates[i]. An absent optional key leaves its field
 * null. A JSONException is only printed, so fields set before the failing key keep their values
 * and the rest stay at their defaults.
 */
package com.eltevio.scannersdk.scanner;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseData {
    public String readData;
    public String outputData;
    public int[][][] charPoints;
    public int[] matchRates;
    public boolean differentOrder;
    public ArrayList<String[]> orderDatesArray;

    public JsonParseData(String knowledgeJson) {
        try {
            JSONObject objKnowledge = new JSONObject(knowledgeJson);
            differentOrder= false;
            orderDatesArray = new ArrayList<String[]>();
            readData = objKnowledge.getString("read_data");
            outputData = objKnowledge.getString("output_data");
            Log.d("TEST",outputData);
            // opt gives null for a missing key, so a result without one of the keys below skips its block.
            if(objKnowledge.opt("ocr_region") != null){
                JSONArray jsonArrayRegion = objKnowledge.getJSONArray("ocr_region");
                // four corner points per character
                charPoints = new int[jsonArrayRegion.length() / 4][4][2];
                for (int i = 0; i < jsonArrayRegion.length(); i++) {
                    JSONArray jsonArrayRegionChar = jsonArrayRegion.getJSONArray(i);
                    charPoints[i / 4][i % 4][0] = jsonArrayRegionChar.getInt(0);
                    charPoints[i / 4][i % 4][1] = jsonArrayRegionChar.getInt(1);
                }
            }
            if(objKnowledge.opt("ocr_match_rate") != null) {
                JSONArray jsonArrayMatchRate = objKnowledge.getJSONArray("ocr_match_rate");
                matchRates = new int[jsonArrayMatchRate.length()];
                for (int i = 0; i < jsonArrayMatchRate.length(); i++) {
                    matchRates[i] = jsonArrayMatchRate.getInt(i);
                }
            }
            if(objKnowledge.opt("date_order") !=null && objKnowledge.opt("output_date_data") != null){
                JSONArray dateOrder = objKnowledge.getJSONArray("date_order");
                String[] arrayDateOrder = new String[dateOrder.length()];
                for(int i = 0; i< dateOrder.length(); i++){
                    arrayDateOrder[i] = dateOrder.getString(i);
                }
                JSONArray outputDateData = objKnowledge.getJSONArray("output_date_data");
                String[] arrayOutputDateData = new String[outputDateData.length()];
                for(int i = 0; i< outputDateData.length(); i++){
                    arrayOutputDateData[i] = outputDateData.getString(i);
                }
                // differentOrder becomes true when any output_date_data entry differs from the
                // first one; for ["A","A","B"] the loop stops at i = 2. A single entry leaves it
                // false.
                if(2<=arrayOutputDateData.length){
                    for(int i = 1 ; i<arrayOutputDateData.length ; i++)
                    {
                        if(!(arrayOutputDateData[0].equals(arrayOutputDateData[i]))){
                            differentOrder = true;
                            break;
                        }
                    }
                }
                orderDatesArray.add(arrayDateOrder);
                orderDatesArray.add(arrayOutputDateData);
                // The first date entry replaces output_data as outputData. orderDatesArray holds
                // the order list at index 0 and the date strings at index 1.
                outputData = arrayOutputDateData[0];
                Log.d("TEST_OCR", outputData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
