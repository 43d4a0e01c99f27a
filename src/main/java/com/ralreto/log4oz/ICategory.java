package com.ralreto.log4oz;

/**
 * The host's logger handle, handed in to IAsyncAppender.addAppender.
 */
public interface ICategory {
}
