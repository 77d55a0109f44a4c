/*
 * Holds one listed item's avatar and thumbnail URLs, name, item and owner ids, and seller price,
 * all as strings in final fields set by the constructor.
 */
package model;

/** One item of a Graph API item list. */
public class GraphItem {

	public final String avatarUrl;
	public final String name;
	public final String id;
	public final String ownerId;
	public final String thumbUrl;
	public final String sellerPrice;

	public GraphItem(String avatarUrl, String name, String id, String ownerId, String thumbUrl, String sellerPrice) {
		this.avatarUrl = avatarUrl;
		this.name = name;
		this.id = id;
		this.ownerId = ownerId;
		this.thumbUrl = thumbUrl;
		this.sellerPrice = sellerPrice;
	}
}
