/*
 * Banner view that inflates its own layout and shows a message in one of three styles: an error, a
 * refresh prompt or a success. Each style recolours the background and text, then slides the
 * banner down from above its position. Only the refresh style wires the icon to a caller's
 * listener. The error style hides the icon, and the success style shows a send icon.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nl.menzis.android.declareren.R;

public class CustomNotificationView extends RelativeLayout {

  private TextView messageView;
  private ImageView iconView;
  private RelativeLayout background;

  public CustomNotificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.custom_notification_view, this, true);
    messageView = (TextView) findViewById(R.id.notification_message_tv);
    iconView = (ImageView) findViewById(R.id.notification_icon_iv);
    background = (RelativeLayout) findViewById(R.id.notification_background);
  }

  private void slideIn() {
    // setY places the view one full height above y zero, just out of sight, and the animation then
    // returns its translation to zero, which is its laid-out place. If the view has not been laid
    // out yet, its height is 0 and no slide is visible.
    this.setY(0 - this.getHeight());

    this.animate().translationY(0);
  }

  public void showError(Context context, String message) {
    background.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
    messageView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
    messageView.setTextColor(ContextCompat.getColor(context, R.color.white));
    messageView.setText(message);
    iconView.setVisibility(View.GONE);
    slideIn();
  }

  public void showRefresh(Context context, String message, final NotificationActionListener listener) {
    background.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
    messageView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
    messageView.setTextColor(ContextCompat.getColor(context, R.color.white));
    messageView.setText(message);
    iconView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_cached_24dp));
    iconView.setVisibility(View.VISIBLE);
    iconView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is called on each icon tap, and a null listener makes this call throw.
        listener.onAction();
      }
    });
    slideIn();
  }

  public void showSuccess(Context context, String message) {
    background.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
    messageView.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
    messageView.setTextColor(ContextCompat.getColor(context, R.color.white));
    messageView.setText(message);
    iconView.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_send_24dp));
    iconView.setVisibility(View.VISIBLE);
    slideIn();
  }

  public interface NotificationActionListener {
    void onAction();
  }
}
