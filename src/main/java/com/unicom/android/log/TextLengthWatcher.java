/*
 * Limits and validates text in an EditText: as a watcher it undoes any edit that pushes the text
 * past 500 characters, and validate checks the text against a forbidden-word list loaded from
 * preferences, emptiness and the same 500 limit. Each rejection shows a Toast.
 */
package com.unicom.android.log;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;

import org.json.JSONArray;
import org.json.JSONException;

public class TextLengthWatcher implements TextWatcher {
	Context context;
	EditText editText;
	String[] forbiddenWords;

	public TextLengthWatcher(Context context, EditText editor) {
		this.context = context;
		this.editText = editor;
		// The preference holds a JSON array of strings; an empty value gives an empty list, while
		// a parse error leaves forbiddenWords null, which validate treats the same as no words.
		String jsonArray = (String) PrefKeys.forbiddenWordsList.get();
		if (!TextUtils.isEmpty(jsonArray)) {
			try {
				JSONArray jw = new JSONArray(jsonArray);
				if (null != jw) {
					forbiddenWords = new String[jw.length()];
					for (int i = 0, n = jw.length(); i < n; i++) {
						forbiddenWords[i] = jw.getString(i);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			forbiddenWords = new String[0];
		}
	}

	/**
	 * Returns true when the text is rejected; rules are checked in order, forbidden word by
	 * substring match, then empty, then over 500 characters, and only the first failure shows its
	 * Toast.
	 */
	public boolean validate() {
		boolean flag = false;
		String str = editText.getText().toString();
		boolean hasForbiddenWord = false;
		if (null != forbiddenWords && forbiddenWords.length > 0) {
			for (String fw : forbiddenWords) {
				if (str.contains(fw)) {
					hasForbiddenWord = true;
					break;
				}
			}
		}
		if (hasForbiddenWord) {
			Toast.makeText(context, "您输入了非法字符！", Toast.LENGTH_SHORT).show();
			flag = true;
		} else {
			if (TextUtils.isEmpty(str)) {
				Toast.makeText(context, "消息不能为空！", Toast.LENGTH_SHORT).show();
				flag = true;
			} else if (!TextUtils.isEmpty(str) && str.length() > 500) {
				Toast.makeText(context, "最多输入500个字符！", Toast.LENGTH_SHORT).show();
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String str = s.toString();
		Logger2.info(TextLengthWatcher.class.getSimpleName(), "str.length()=" + str.length());
		boolean flag = false;
		// 判断 最大长度
		if (!TextUtils.isEmpty(str) && str.length() > 500) {
			flag = true;
		}
		if (flag) {
			// The whole inserted run of count characters at start is removed rather than trimmed
			// to fit, e.g. pasting 5 into 498 gives 503 and reverts to 498; if this watcher is
			// attached, setText calls this method again, which stops because the length is then
			// within the limit.
			str = str.substring(0, start) + str.substring(start + count);
			editText.setText(str);
			editText.setSelection(start);
			Toast.makeText(context, "最多输入500个字符！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Left empty; only onTextChanged acts on edits.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
