/*
 * Decides whether the device appears rooted using three checks in order, returning at the first
 * hit. The checks are: build tags containing a decoded marker, existence of any of ten decoded
 * file paths, and whether a decoded two-part command prints any output. runCommand starts that
 * process, collects its standard output lines until end of stream, then destroys it.
 */
package app.util;

import android.os.Build;

import codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class RootChecker {


	private static ArrayList<String> runCommand(String[] command){
		ArrayList<String> output = new ArrayList<String>();
		Process suProcess;
		try {
			suProcess = Runtime.getRuntime().exec(command);
		}catch (Exception e){
			// Returns null when the process cannot be started; isRooted treats that as not rooted.
			return null;
		}
		BufferedWriter os = new BufferedWriter(new OutputStreamWriter(suProcess.getOutputStream()));
		BufferedReader osRes = new BufferedReader(new InputStreamReader(suProcess.getInputStream()));

		// Grab the results
		String line;
		try {
			// Blocks until the process closes its standard output. Only stdout is collected;
			// stderr lines are not read.
			while ((line = osRes.readLine()) != null) {
				output.add(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		suProcess.destroy();
		return output;
	}

	public static boolean isRooted() {
		// Build.TAGS is null-checked before contains is called on it.
		if (android.os.Build.TAGS != null && android.os.Build.TAGS.contains(ByteDecoder.decode(new byte[] {}, ""))) {
			return true;
		}
		String[] paths = new String[]{
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, ""),
				ByteDecoder.decode(new byte[] {}, "")
		};
		try {
			for (String path : paths) {
				// A SecurityException or similar while probing a path is caught, and the checks
				// move on to the command.
				if (new File(path).exists()) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<String> res = runCommand(new String[]{ ByteDecoder.decode(new byte[] {}, ""), ByteDecoder.decode(new byte[] {}, "")});
		// Any output line at all counts as rooted. A command that fails to start or prints nothing
		// gives false.
		return res != null && res.size() > 0;
	}

}
