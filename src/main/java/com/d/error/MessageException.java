/*
 * Unchecked exception that carries only a message and has no cause attached.
 */
package com.d.error;

public class MessageException extends RuntimeException
{
    public MessageException(String msg)
    {
        super(msg);
    }
}
