/*
 * Pairs a piece of feedback text with a selection flag that starts false and can be toggled.
 * Unlike the other models here, it is not Parcelable.
 */
package com.torvozo.data.model;

import org.jetbrains.annotations.NotNull;

public final class TypeFeedback
{

    @NotNull
    private String content;
    private boolean isSelect;

    public TypeFeedback(String content)
    {
        this.content = content;
    }

    public final String getContent()
    {
        return this.content;
    }

    public final boolean isSelect()
    {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect)
    {
        this.isSelect = isSelect;
    }
}
