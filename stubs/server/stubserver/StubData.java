/*
 * The stand-in server's data: products with prices, stores and reviews; offers with merchants,
 * places and expiry; areas; spots; featured lists; images. Read from the files of
 * stubs/server/data, one record a line: its kind, then tab-separated key=value fields; lines
 * starting with # are notes.
 */
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubData {
  /** One record of the data file. */
  public static final class Record {
    public final String kind;
    private final Map<String, String> fields;

    Record(String kind, Map<String, String> fields) {
      this.kind = kind;
      this.fields = fields;
    }

    public String get(String key) {
      String value = fields.get(key);
      return value != null ? value : "";
    }

    public boolean has(String key) {
      return fields.containsKey(key);
    }

    public int getInt(String key) {
      return has(key) ? Integer.parseInt(get(key)) : 0;
    }

    public long getLong(String key) {
      return has(key) ? Long.parseLong(get(key)) : 0L;
    }

    public double getDouble(String key) {
      return has(key) ? Double.parseDouble(get(key)) : 0.0;
    }

    /** A comma-separated field as a list. */
    public List<String> getList(String key) {
      List<String> values = new ArrayList<String>();
      for (String value : get(key).split(",")) {
        if (!value.isEmpty()) {
          values.add(value);
        }
      }
      return values;
    }
  }

  private final List<Record> records;

  StubData(List<Record> records) {
    this.records = records;
  }

  static StubData load() throws IOException {
    List<String> lines = new ArrayList<String>();
    try (DirectoryStream<Path> files =
        Files.newDirectoryStream(Paths.get("stubs/server/data"), "*.txt")) {
      for (Path file : files) {
        lines.addAll(Files.readAllLines(file, StandardCharsets.UTF_8));
      }
    }
    return parse(lines);
  }

  static StubData parse(List<String> lines) {
    List<Record> records = new ArrayList<Record>();
    for (String line : lines) {
      if (line.trim().isEmpty() || line.startsWith("#")) {
        continue;
      }
      String[] parts = line.split("\t");
      Map<String, String> fields = new LinkedHashMap<String, String>();
      for (int i = 1; i < parts.length; i++) {
        String[] pair = parts[i].split("=", 2);
        fields.put(pair[0], pair.length > 1 ? pair[1] : "");
      }
      records.add(new Record(parts[0], fields));
    }
    return new StubData(Collections.unmodifiableList(records));
  }

  /** The records of one kind, in file order. */
  public List<Record> all(String kind) {
    List<Record> result = new ArrayList<Record>();
    for (Record record : records) {
      if (record.kind.equals(kind)) {
        result.add(record);
      }
    }
    return result;
  }

  /** The record of a kind whose id field is the given one, or null. */
  public Record find(String kind, String id) {
    for (Record record : records) {
      if (record.kind.equals(kind) && record.get("id").equals(id)) {
        return record;
      }
    }
    return null;
  }

  /** The records of a kind whose field holds the value. */
  public List<Record> where(String kind, String key, String value) {
    List<Record> result = new ArrayList<Record>();
    for (Record record : all(kind)) {
      if (record.get(key).equals(value)) {
        result.add(record);
      }
    }
    return result;
  }
}
