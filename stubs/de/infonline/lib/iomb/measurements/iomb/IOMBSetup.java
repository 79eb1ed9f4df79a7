// Stand-in for the INFOnline IOMB SDK's IOMBSetup: where and for which offer a measurement runs.
package de.infonline.lib.iomb.measurements.iomb;

public class IOMBSetup {
	public final String baseUrl;
	public final String offerIdentifier;

	public IOMBSetup(String baseUrl, String offerIdentifier, String hybridIdentifier, String customerData, boolean debug) {
		this.baseUrl = baseUrl;
		this.offerIdentifier = offerIdentifier;
	}
}
