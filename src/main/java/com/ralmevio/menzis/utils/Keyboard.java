/*
 * Numeric keypad for entering a pin code, built from an inflated layout of ten digit buttons and a
 * backspace button. Taps are passed to one optional KeyboardListener and are ignored until a
 * listener is set. enableKeyBoard switches all the buttons at once.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import nl.menzis.android.declareren.R;

@Keep
public class Keyboard extends LinearLayout {

  private List<Button> buttonsKeyBoard;

  private ImageButton buttonKeyBoardBack;

  private KeyboardListener keyBoardListener;

  public interface KeyboardListener {

    void onDigit(int digit);

    void onBackspace();

  }

  public Keyboard(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater factory = LayoutInflater.from(context);
    final View view = factory.inflate(R.layout.view_key_board, this, true);

    buttonsKeyBoard = new ArrayList<>();

    // The buttons are added in order from 0 to 9, so each button's list index equals its digit;
    // reordering these lines would change the digits that are reported.
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_0)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_1)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_2)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_3)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_4)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_5)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_6)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_7)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_8)));
    buttonsKeyBoard.add(((Button) view.findViewById(R.id.button_pincode_keyBoard_9)));

    View.OnClickListener digitClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (keyBoardListener != null) {
          // indexOf finds the tapped button in the list by identity, so the button at index 7
          // reports digit 7.
          keyBoardListener.onDigit(buttonsKeyBoard.indexOf(v));
        }
      }
    };
    for (Button button : buttonsKeyBoard) {
      button.setOnClickListener(digitClickListener);
    }

    buttonKeyBoardBack = ((ImageButton) view.findViewById(R.id.button_pincode_keyBoard_back));
    buttonKeyBoardBack.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (keyBoardListener != null) {
          keyBoardListener.onBackspace();
        }
      }
    });
  }

  public void enableKeyBoard(boolean enabled) {
    for (Button button : buttonsKeyBoard) {
      button.setEnabled(enabled);
    }
    // The backspace button is only made non-clickable, not disabled, so unlike the digit buttons
    // its enabled state does not change.
    buttonKeyBoardBack.setClickable(enabled);
  }

  /**
   * Both click handlers read this field at tap time, so a new listener takes effect on the next
   * tap, and null silences the keypad.
   */
  public void setKeyBoardListener(KeyboardListener listener) {
    keyBoardListener = listener;
  }

}
