/*
 * Animation command that carries only the time it passes to its parent; its text form wraps the
 * parent's.
 */
package com.artifex.solib.animation;

public class SOAnimationDisposeCommand extends SOAnimationCommand
{
    public SOAnimationDisposeCommand(int in_time)
    {
        super(in_time);
    }

    @Override
    public String toString()
    {
        return "SOAnimationDisposeCommand(" + super.toString() + ")";
    }
}
