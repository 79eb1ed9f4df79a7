/*
 * Root activity for the app; it inherits all launch behavior unchanged from TiRootActivity.
 */
package de.dalnoto;

import org.appcelerator.titanium.TiRootActivity;

public final class Formel1DeActivity
	extends
		TiRootActivity
{
}
