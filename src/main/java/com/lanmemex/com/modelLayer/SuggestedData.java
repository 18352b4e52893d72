/*
 * Keeps one shared, statically created store of maps, each mapping an integer log id to a list of
 * objects. putData appends whole maps, and getDataForLogId looks up a log id across them.
 */
package com.lanmemex.com.modelLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuggestedData {
   List<HashMap<Integer,List<Object>>> data = new ArrayList<>();
   HashMap<Integer,List<Object>> listHashMap;

    private final static SuggestedData suggestedData= new SuggestedData();

    private static SuggestedData getInstance()
    {
        return suggestedData;
    }

    public void getDataForLogId(int logid){
        if (data.contains(logid)){
            for (int i =0;i<data.size();i++){
                if (data.get(i).get(logid)!=null){
                    List<Object> list = data.get(i).get(logid);

                }
            }
        }
    }

    /**
     * Appends the map itself without copying, so the same id may appear in several stored maps.
     */
    public void putData(HashMap<Integer, List<Object>> map){
        data.add(map);
    }


}
