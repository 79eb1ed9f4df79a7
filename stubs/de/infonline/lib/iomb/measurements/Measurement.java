// Stand-in for the INFOnline IOMB SDK's Measurement: a running measurement that takes events.
package de.infonline.lib.iomb.measurements;

import de.infonline.lib.iomb.IOLViewEvent;

public interface Measurement {
	void logEvent(IOLViewEvent event);
}
