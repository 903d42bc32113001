/*
 * Android entry activity that inherits all behaviour from Capacitor's BridgeActivity.
 */
package com.garvevel.dhiwarsamajcg;

import com.getcapacitor.BridgeActivity;

/**
 * Adds no overrides, so all lifecycle handling is inherited.
 */
public class MainActivity extends BridgeActivity {}
