import java.nio.file.*;
import org.objectweb.asm.*;

/**
 * Marks a library's classes as Java 6 (class version 50). The WeChat open SDK ships version 51 classes without the
 * stack map frames that version requires (Android's dex never reads them); at version 50 the JVM verifies them the
 * old way, as it does any Java 6 class.
 */
public class OldVerifier {
    public static void main(String[] args) throws Exception {
        try (var files = Files.walk(Paths.get(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(p)).accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override public void visit(int v, int access, String name, String sig, String sup, String[] itf) {
                        super.visit(Math.min(v, Opcodes.V1_6), access, name, sig, sup, itf);
                    }
                }, 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
