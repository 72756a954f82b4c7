/*
 * Compiles a small subclass of CS227Paintbot1 into a temporary folder against the project's
 * compiled classes. It then loads the class from that folder through PaintbotLoader, creates it by
 * reflection and checks that it plays a batch game.
 */
package dalriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.tools.ToolProvider;

import org.junit.Test;

public class PaintbotLoaderTest {

	@Test
	public void loadsARobotClassFileFromAFolderAndItPlays() throws Exception {
		Path dir = Files.createTempDirectory("robots");
		Path source = Files.writeString(dir.resolve("MyBot.java"),
				"public class MyBot extends dalriren.CS227Paintbot1 { public String getRobotName() { return \"MyBot\"; } }");
		// The folder or jar that PaintbotControl was loaded from is given to the compiler as the
		// classpath, so the source's superclass resolves.
		String classes = Paths.get(PaintbotControl.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
		// The compiler returns 0 on success. The null streams make it use the standard streams.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classes, "-d", dir.toString(), source.toString()));

		PaintbotLoader loader = new PaintbotLoader(dir.toString());
		Class<?> c = loader.loadClass("MyBot");
		// The class must be defined by this loader itself, since it lives only in the temporary
		// folder.
		assertSame(loader, c.getClassLoader());
		PaintbotControl bot = (PaintbotControl) c.getDeclaredConstructor().newInstance();
		BatchResult r = new PaintbotSimulation(null, null).batchSimulate(bot, new CS227Paintbot3(), 2);
		// MyBot overrides only its name, so the text in parentheses comes from the methods it
		// inherits from CS227Paintbot1.
		assertTrue(r.toString(), r.toString().contains("MyBot (Marlowe)") && r.totalMoves() > 0);
	}
}
