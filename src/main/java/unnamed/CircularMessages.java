package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

/**
 * The byte form of the circular messages ({@link CircularDetails}, {@link CategoryOffers},
 * {@link CircularOffer}): Java serialization, the form these messages also take as intent extras.
 * The circulars API answers in it, and the offer screen passes its circular as these bytes.
 */
public final class CircularMessages {
    private CircularMessages() {
    }

    public static byte[] toBytes(Serializable message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads a message of the given class; bytes of anything else are a parse error. */
    public static <T> T parse(byte[] data, Class<T> type) throws DeserializeException {
        if (data == null) {
            throw new DeserializeException("No circular data");
        }
        try (ObjectInputStream in = new MessageInputStream(new ByteArrayInputStream(data))) {
            Object message = in.readObject();
            if (!type.isInstance(message)) {
                throw new DeserializeException("Not a " + type.getSimpleName());
            }
            return type.cast(message);
        } catch (IOException | ClassNotFoundException e) {
            throw new DeserializeException("Unreadable circular data", e);
        }
    }

    /**
     * Builds only the messages' own classes and the platform's strings, numbers and lists, so that
     * the bytes can name no other class to build.
     */
    private static final class MessageInputStream extends ObjectInputStream {
        MessageInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
            String name = desc.getName();
            if (!name.startsWith("unnamed.") && !name.startsWith("java.lang.")
                    && !name.startsWith("java.util.")) {
                throw new InvalidClassException(name, "Not part of a circular message");
            }
            return super.resolveClass(desc);
        }
    }
}
