/*
 * Passes a share-dialog choice to SquareSenderService together with the message text and the file
 * names of the message's first attached image.
 */
package com.peltano.it.shennan.activity.square.ex;

import android.content.DialogInterface;

import com.peltano.it.shennan.model.square.SquareAttachedImage;
import com.peltano.it.shennan.model.square.SquareMessage;
import sender.SquareSenderService;
import util.StringUtils;

/**
 * Handles a choice from the share dialog. Option 0 shares to the timeline, option 1 to friends.
 */
class ShareChoiceListener implements DialogInterface.OnClickListener
{
    private final String[]      options;
    private final SquareMessage squareMessage;
    final SquareEx              squareEx;

    ShareChoiceListener(SquareEx squareEx, String[] options, SquareMessage squareMessage)
    {
        this.squareEx = squareEx;
        this.options = options;
        this.squareMessage = squareMessage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String path = null;
        String smallPath = null;
        // Indexes outside the options array send nothing, for example the negative values that
        // DialogInterface uses for button presses.
        if (which >= 0 && which < options.length)
        {
            boolean timeline = (which == 0);
            // With no attached images both paths stay null, and only the text is shared.
            if (squareMessage.attachedImages != null
                    && squareMessage.attachedImages.size() > 0)
            {
                SquareAttachedImage data = squareMessage.attachedImages.get(0);
                // The large path prefers BigFileName, then FileName, then SmallFileName. For
                // example, an empty BigFileName with FileName set gives FileName.
                path = StringUtils.isEmpty(data.BigFileName)
                        ? (StringUtils.isEmpty(data.FileName) ? data.SmallFileName
                                : data.FileName)
                        : data.BigFileName;
                // The small path takes the names in the reverse order, so both paths are set
                // whenever any one of the three names is set.
                smallPath = StringUtils.isEmpty(data.SmallFileName)
                        ? (StringUtils.isEmpty(data.FileName) ? data.BigFileName
                                : data.FileName)
                        : data.SmallFileName;
            }

            SquareSenderService.getInstance().send(squareEx.context, squareMessage.Content,
                    path, smallPath, timeline);
        }
    }
}
