package com.soldeto.spartan.util.subscribe;

/**
 * List item that stands for the subscribe banner.
 */
public class SubscribeObj {
}
