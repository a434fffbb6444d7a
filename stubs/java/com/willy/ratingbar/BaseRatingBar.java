// Stand-in for com.willy.ratingbar.BaseRatingBar (willy/SimpleRatingBar, not served): a row of
// five stars with the rating and the listener the app uses. Tapping the n-th star rates n.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

  public interface OnRatingChangeListener {
    void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
  }

  private static final int NUM_STARS = 5;

  private float rating;

  private OnRatingChangeListener listener;

  public BaseRatingBar(Context context) {
    this(context, null);
  }

  public BaseRatingBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    for (int i = 1; i <= NUM_STARS; i++) {
      final int stars = i;
      TextView star = new TextView(context);
      star.setTextSize(36f);
      star.setPadding(8, 0, 8, 0);
      star.setOnClickListener(v -> setRating(stars, true));
      addView(star);
    }
    showRating();
  }

  public void setOnRatingChangeListener(OnRatingChangeListener listener) {
    this.listener = listener;
  }

  public float getRating() {
    return rating;
  }

  public void setRating(float rating) {
    setRating(rating, false);
  }

  private void setRating(float rating, boolean fromUser) {
    this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
    showRating();
    if (listener != null) {
      listener.onRatingChange(this, this.rating, fromUser);
    }
  }

  private void showRating() {
    for (int i = 0; i < NUM_STARS; i++) {
      TextView star = (TextView) getChildAt(i);
      // A star fills only once the rating reaches its whole number, so 2.5 fills two stars. The
      // library can draw a partly filled star instead.
      boolean filled = i + 1 <= rating;
      star.setText(filled ? "\u2605" : "\u2606");
      star.setTextColor(filled ? Color.rgb(0xFF, 0xB3, 0x00) : Color.GRAY);
    }
  }
}
