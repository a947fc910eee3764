/*
 * Starts a search when Enter goes down in the search input. It hides the soft keyboard, ignores
 * blank input and clears old results. It then disables the search button until a response arrives
 * and calls startSearch. It always returns false, so the key event also reaches other handlers.
 */
package com.unicom.android.search;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchKeyListener implements View.OnKeyListener
  {

	  final SearchActivity activity;
    
	  SearchKeyListener( SearchActivity activity )
    {
          this.activity = activity;
    }

    public boolean onKey(View v, int keyCode, KeyEvent keyEvent)
    {
      // 66 is KeyEvent.KEYCODE_ENTER. Checking only ACTION_DOWN keeps the key release from
      // starting a second search.
      if (keyCode == 66 && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
      {
        InputMethodManager inputMethodManager = (InputMethodManager)this.activity.getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);
        if( this.activity.searchInput.getText().toString().trim().length() <= 0)
        {
          return false;
        }
        if (( this.activity.resultList.size() > 0) || ( this.activity.resultList != null))
        {
         this.activity. resultList.clear();
        }
     this.activity.searchButton.setClickable(false);
     this.activity.startSearch();
   }
      return false;
  }

  }
