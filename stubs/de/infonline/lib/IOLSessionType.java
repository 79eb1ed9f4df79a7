// Stand-in for the INFOnline SDK's IOLSessionType: the measurement a session belongs to.
package de.infonline.lib;

public enum IOLSessionType {
	SZM
}
