/*
 * Given to Html.fromHtml for tags it does not handle itself; handleTag is empty, so such tags add
 * no styling and only their text remains.
 */
package com.unicom.android.detailsstrategy;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

class StrategyTagHandler implements Html.TagHandler {
final DetailsStrategyActivity activity;
    
    StrategyTagHandler(DetailsStrategyActivity mactivity){
       activity = mactivity;
    }

@Override
public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
}

}
