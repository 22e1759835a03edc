// Stand-in for the office-document SDK (a document renderer/editor that no registry serves):
// plain code written from the project's callers, no rendering engine and no native code.
package com.artifex.solib.animation;

/** Base of the slide animation commands: carries the time the command runs at. */
public class SOAnimationCommand
{
    public int time;

    public SOAnimationCommand(int in_time)
    {
        time = in_time;
    }

    @Override
    public String toString()
    {
        return "time=" + time;
    }
}
