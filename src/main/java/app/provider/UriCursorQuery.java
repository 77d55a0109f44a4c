/*
 * Package-level contract for fetching a Cursor for a given Uri.
 */
package app.provider;

import android.database.Cursor;
import android.net.Uri;

/**
 * 取得query Cursor
 */
interface UriCursorQuery {

	Cursor query(Uri uri);

}
