/*
 * Pauses BranchHomeFragment's banner auto-scroll when a finger goes down or moves, and resumes it
 * when the finger lifts or the gesture is cancelled.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;

class BranchHomeTouchListener
  implements View.OnTouchListener
{
  final BranchHomeFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMyNQ==");
  }

  BranchHomeTouchListener(BranchHomeFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  @SuppressLint({"ClickableViewAccessibility"})
  public boolean onTouch(View view, MotionEvent event)
  {
    // The banner stays while a finger is on it.
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_MOVE:
      owner.stopAutoScroll();
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      owner.startAutoScroll();
      break;
    }
    // Returning false leaves the event unconsumed, so the banner still receives it and can be
    // swiped.
    return false;
  }
}
