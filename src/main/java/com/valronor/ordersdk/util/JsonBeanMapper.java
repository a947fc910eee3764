/*
 * Fills a new instance of a bean class from JSON by reflection, matching each declared field by
 * name to a JSON key. Fields whose type name contains "int" or "boolean" get 0 or false when the
 * key is missing; others keep their initial value. A failing field is printed and skipped, so a
 * partly filled object can come back. Null is returned only when the JSON does not parse or the
 * class cannot be instantiated.
 */
package com.valronor.ordersdk.util;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class JsonBeanMapper {
    public static Object fromJson(String json, Class beanClass) {
        Object obj = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            obj = fromJsonObject(jsonObject, beanClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return obj;
    }
    
    public static Object fromJsonObject(JSONObject jsonObject, Class beanClass) {
        Object obj = null;
        try {
            // Requires a no-argument constructor accessible from this class.
            obj = beanClass.newInstance();
            // Only fields declared on the class itself are visited, not inherited ones; static
            // fields are included.
            Field[] fields = obj.getClass().getDeclaredFields();
            for(Field field:fields) {
                field.setAccessible(true);
                try {
                    // Matches by substring of the type name. A present key whose value is not
                    // numeric makes getInt throw, and the per-field catch leaves the field as it
                    // was.
                    if (field.getType().getName().contains("int")) {
                        if (!jsonObject.has(field.getName())) {
                            field.setInt(obj, 0);
                        } else {
                            field.setInt(obj, jsonObject.getInt(field.getName()));
                        }
                    } else if (field.getType().getName().contains("boolean")) {
                        if (!jsonObject.has(field.getName())) {
                            field.setBoolean(obj, false);
                        } else {
                            field.setBoolean(obj, jsonObject.getBoolean(field.getName()));
                        }
                    } else {
                        if(!jsonObject.has(field.getName())) {
                        } else {
                            // Other types receive the raw JSON value. A mismatch, such as a nested
                            // JSONObject for a custom bean field, throws and leaves the field
                            // unset.
                            field.set(obj, jsonObject.get(field.getName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
     
        return obj;
    }
    
    
}
