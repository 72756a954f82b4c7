package dalriren;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * A hack class to load the other players besides you. This class extends
 * ClassLoader so that classes can be loaded from a different directory, as for instance
 * with the robot class files distributed to the students.
 *
 */
public class PaintbotLoader extends ClassLoader {
	private String base;

	/**
	 * @param base String holding the base folder to load class files from.
	 */
	public PaintbotLoader(String base) {
		this.base = base;
	}

	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#findClass(java.lang.String)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected Class findClass(String name) throws ClassNotFoundException {
		// The path is built with the platform's file separator.
		String classtoload = base + File.separator + name + ".class";
		File f = new File(classtoload);
		FileInputStream fr = null;
		try {
			fr = new FileInputStream(f);
		} catch (IOException e) {
			// The IOException is discarded, so the thrown exception does not carry the file path.
			throw new ClassNotFoundException();
		}
		byte[] buffer;
		try (FileInputStream in = fr) {
			// The whole file is read, and the stream is closed once read.
			buffer = in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException();
		}
		Class temp = defineClass(name, buffer, 0, buffer.length);
		resolveClass(temp);
		return temp;
	}

}
