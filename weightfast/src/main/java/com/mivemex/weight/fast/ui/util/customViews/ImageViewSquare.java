/*
 * Image view for square slots: its height is measured under the same rules as its width.
 */
package com.mivemex.weight.fast.ui.util.customViews;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose height always equals its width.
 */
public class ImageViewSquare extends AppCompatImageView {

  public ImageViewSquare(Context context) {
    super(context);
  }

  public ImageViewSquare(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImageViewSquare(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Passing the width spec twice gives both sides the same limit; with an exact width of 120 px
    // the view measures 120 by 120.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
