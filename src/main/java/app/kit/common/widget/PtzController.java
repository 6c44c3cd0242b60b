package app.kit.common.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.dorreTia.play.Hui0114PlayLayout;

/**
 * The landscape PTZ buttons: each child of the group carries its PTZ command as its tag; holding it
 * moves the selected window's camera, releasing it stops.
 */
public class PtzController {
    /**
     * The same value goes with every move and with the stop.
     */
    private static final int STEP = 6;

    private final RadioGroup group;
    private final Hui0114PlayLayout playLayout;

    @SuppressLint("ClickableViewAccessibility")
    public PtzController(Activity activity, RadioGroup group, Hui0114PlayLayout playLayout) {
        this.group = group;
        this.playLayout = playLayout;
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);
            child.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Each child's tag must parse as an int; a missing tag throws here.
                            PtzController.this.playLayout.ptzMove(Integer.parseInt(String.valueOf(v.getTag())), STEP);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Command 0 stops; sent on release and on cancel, so a drag off the
                            // button also stops.
                            PtzController.this.playLayout.ptzMove(0, STEP);
                            break;
                    }
                    // False lets the button handle the touch too, so it still becomes checked.
                    return false;
                }
            });
        }
    }

    /** Clears the pressed direction after the screen turns back to portrait. */
    public void refresh() {
        group.clearCheck();
    }
}
