/*
 * Click handler for the images of a ScorePickerView, where each image's tag holds its zero-based
 * position.
 */
package com.peltano.it.shennan.activity.ui;

import android.view.View;
import android.widget.ImageView;

class ScorePickerClickListener implements View.OnClickListener {
        final ScorePickerView picker;

        ScorePickerClickListener(ScorePickerView picker) {
            this.picker = picker;
        }

        @Override
        public void onClick(View v) {
            if (picker.isEnabled()) {
                if (v instanceof ImageView) {
                    ImageView image = (ImageView) v;
                    if (image.getTag() != null && image.getTag() instanceof Integer) {
                        int score = (Integer) image.getTag();
                        // Example: the third image, tagged 2, sets a score of 3. Clicks on a
                        // disabled picker, on non-image views or on views without an Integer tag
                        // change nothing.
                        picker.setScore(score + 1);
                    }
                }
            }
        }

    }
