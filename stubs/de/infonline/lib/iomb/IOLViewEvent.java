// Stand-in for the INFOnline IOMB SDK's IOLViewEvent: a view event of a measurement.
package de.infonline.lib.iomb;

public class IOLViewEvent {
	public enum IOLViewEventType {
		Appeared
	}

	private final IOLViewEventType type;
	private final String category;

	public IOLViewEvent(IOLViewEventType type, String category) {
		this.type = type;
		this.category = category;
	}

	@Override
	public String toString() {
		return type + " category=" + category;
	}
}
