/*
 * Extends Stack so that isEmpty, peek, pop and push each call NetworkChecker.check() first and
 * then return the inherited Stack result; other Stack methods keep their inherited behaviour.
 */
package com.unicom.android.game.utils;

import java.util.Stack;

import unnamed.NetworkChecker;

public class MainThreadStack<T> extends Stack<T> {
	private static final long serialVersionUID = -245355093197298112L;

	@Override
	public boolean isEmpty() {
		NetworkChecker.check();
		return super.isEmpty();
	}

	@Override
	public T peek() {
		NetworkChecker.check();
		return super.peek();
	}

	@Override
	public T pop() {
		NetworkChecker.check();
		return super.pop();
	}

	@Override
	public T push(T object) {
		NetworkChecker.check();
		return super.push(object);
	}
}
