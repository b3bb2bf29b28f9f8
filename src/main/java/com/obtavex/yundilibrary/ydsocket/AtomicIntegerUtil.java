/*
 * Hands out increasing int IDs from one shared counter, starting at zero, safe to call from many
 * threads.
 */
package com.obtavex.yundilibrary.ydsocket;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerUtil
{

	private final static AtomicInteger idCounter = new AtomicInteger( );

	public static int getIncrementID( )
	{
		return idCounter.getAndIncrement( );
	}

}
