/*
 * Forwards check-box changes to PhotoSelectorAdapter.onItemChecked, which records the change and
 * enforces the selection limit.
 */
package app.photo;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoSelectorAdapter owner;

    CheckChangeListener(PhotoSelectorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.onItemChecked(buttonView, isChecked);
    }
}
