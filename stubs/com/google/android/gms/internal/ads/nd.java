/*
 * Stand-in for the value whose presence makes the contact row raise its state instead of opening
 * the contact page (ContactFormAction kind 0). The code uses none of its members, and nothing in the
 * app creates one, so the contact row always opens the page.
 */
package com.google.android.gms.internal.ads;

public final class nd {
}
