// Stand-in for the INFOnline SDK's IOLViewEvent: a view event of a session by type.
package de.infonline.lib;

public class IOLViewEvent {
	public enum IOLViewEventType {
		Appeared
	}

	private final IOLViewEventType type;
	private final String category;
	private final String comment;

	public IOLViewEvent(IOLViewEventType type, String category, String comment) {
		this.type = type;
		this.category = category;
		this.comment = comment;
	}

	@Override
	public String toString() {
		return type + " category=" + category + " comment=" + comment;
	}
}
