/*
 * Drives the Graph response handlers by calling their callbacks directly with built GraphResponse
 * objects and collecting what each handler passes to its consumer. response() makes a response
 * from a JSON string, or one with a null JSON object when given null, which the handlers treat as
 * a failed request. ItemListHandler turns an item array into a list of GraphItem and
 * SingleItemHandler turns a detail into one DetailRecord. ResponseForwarder and CompletionHandler
 * pass on the response or a completion signal.
 */
package app.facebook.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.share.Sharer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.DetailRecord;
import model.GraphItem;

/** Every JSON key is a hidden string, so "" here. */
@RunWith(RobolectricTestRunner.class)
public class FacebookResponseTest {

	private static GraphResponse response(String json) throws Exception {
		// For a null json, String.valueOf gives the raw text "null" while the JSONObject argument
		// stays null. The single-quoted keys parse because org.json's tokenizer accepts them.
		return new GraphResponse(new GraphRequest(), null, String.valueOf(json), json == null ? null : new JSONObject(json));
	}

	@Test
	public void itemListParsesEachItem() throws Exception {
		List<List<GraphItem>> loaded = new ArrayList<>();
		new ItemListHandler(loaded::add).getCallback().onCompleted(response("{'':[{'':{'':'p1'}},{'':{'':'p2'}}]}"));

		// One callback delivers exactly one list, here holding both items in array order.
		assertEquals(1, loaded.size());
		assertEquals(2, loaded.get(0).size());
		assertEquals("p2", loaded.get(0).get(1).thumbUrl);
		// thumbUrl and sellerPrice both read "p2" because they come from the same nested value of
		// the second item.
		assertEquals("p2", loaded.get(0).get(1).sellerPrice);
	}

	@Test
	public void itemListKeepsTheItemsBeforeABadOneAndAnswersAFailedRequest() throws Exception {
		List<List<GraphItem>> loaded = new ArrayList<>();
		new ItemListHandler(loaded::add).getCallback().onCompleted(response("{'':[{'':{'':'p1'}},{'':'no product'}]}"));
		// Parsing stops at the item whose product is a plain string, but the item read before it
		// is still delivered.
		assertEquals(1, loaded.get(0).size());

		new ItemListHandler(loaded::add).getCallback().onCompleted(response(null));
		// A response with no JSON still calls the consumer, with an empty list, so the caller
		// always gets an answer.
		assertEquals(2, loaded.size());
		assertTrue(loaded.get(1).isEmpty());
	}

	/** The detail reads json[""][""] as an object and as an array: with "" keys no record can be built. */
	@Test
	public void singleItemGivesNullWhenTheDetailDoesNotParseOrTheRequestFails() throws Exception {
		List<DetailRecord> loaded = new ArrayList<>();
		new SingleItemHandler(loaded::add).getCallback().onCompleted(response("{'':{'':{'':'http://x/c.png'}}}"));
		assertEquals(1, loaded.size());
		// When the detail can't be built, the consumer receives null rather than not being called.
		assertNull(loaded.get(0));

		new SingleItemHandler(loaded::add).getCallback().onCompleted(response(null));
		// A failed request also reaches the consumer and adds a second entry.
		assertEquals(2, loaded.size());
	}

	@Test
	public void forwarderAndCompletionPassTheResponseOn() throws Exception {
		List<Object> seen = new ArrayList<>();
		GraphResponse response = response("{}");
		new ResponseForwarder(seen::add).getCallback().onCompleted(response);
		CompletionHandler handler = new CompletionHandler(() -> seen.add("done"));
		handler.getRequestCallback().onCompleted(response);
		handler.getShareCallback().onSuccess(new Sharer.Result());
		handler.getShareCallback().onCancel();

		assertSame(response, seen.get(0));
		// Three entries in all: the forwarded response first, then two added across the completion
		// handler's three callbacks.
		assertEquals(3, seen.size());
	}
}
