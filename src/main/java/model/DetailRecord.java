/*
 * Holds one item's image URI, cover URL, item, owner and cover ids, and sales text, in final
 * fields that the constructor sets once.
 */
package model;

import android.net.Uri;

/** The details of one Graph API item. */
public class DetailRecord {

	public final Uri image;
	public final String coverUrl;
	public final String itemId;
	public final String ownerId;
	public final String coverId;
	public final String sales;

	public DetailRecord(Uri image, String coverUrl, String itemId, String ownerId, String coverId, String sales) {
		this.image = image;
		this.coverUrl = coverUrl;
		this.itemId = itemId;
		this.ownerId = ownerId;
		this.coverId = coverId;
		this.sales = sales;
	}
}
