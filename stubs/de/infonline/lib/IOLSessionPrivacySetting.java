// Stand-in for the INFOnline SDK's IOLSessionPrivacySetting: how a session may measure.
package de.infonline.lib;

public enum IOLSessionPrivacySetting {
	LIN
}
