package tf.fancystab.playermenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;

/**
 * Runs PlayerMENU in the stand-in server, loaded from plugin.yml as a server loads it, on a fresh
 * data folder for each test.
 */
abstract class ServerTest {
	
	File folder = new File("plugins/PlayerMENU");
	ByteArrayOutputStream output = new ByteArrayOutputStream();
	StandInServer server;
	
	@BeforeEach
	void firstStart() throws Exception{
		if(folder.exists()){
			for(File file : folder.listFiles()){
				file.delete();
			}
			folder.delete();
		}
		start();
	}
	
	void start() throws Exception{
		server = new StandInServer(new PrintStream(output, true, "UTF-8"));
	}
	
	//runs the console lines and returns what they printed
	String run(String... lines) throws Exception{
		output.reset();
		for(String line : lines){
			server.line(line);
		}
		return output.toString("UTF-8");
	}
	
	String read(String file) throws Exception{
		return new String(Files.readAllBytes(new File(folder, file).toPath()), "UTF-8");
	}
	
	void edit(String file, String text) throws Exception{
		Files.write(new File(folder, file).toPath(), text.getBytes("UTF-8"));
	}
	
	//a join line for the players P1 to Pcount
	static String join(int count){
		StringBuilder line = new StringBuilder("join");
		for(int i = 1; i <= count; i++){
			line.append(" P").append(i);
		}
		return line.toString();
	}
}
