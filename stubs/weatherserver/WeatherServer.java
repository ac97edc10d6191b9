// Stand-in for the weather service that WeatherFragment asks (GET /data/2.5/weather), which can't
// be had here, and whose weather can't be computed: it answers for the cities in a data file (a
// city's name, a tab and its reply on each line) and with 404 for a city it lacks. It listens on
// 127.0.0.1 and reads the request line itself, as raw UTF-8 bytes: the app does not encode the
// city, and the JDK's HTTP server refuses such a request line.
package weatherserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class WeatherServer {
  private final ServerSocket socket;
  private final Map<String, String> cities = new HashMap<>();

  private WeatherServer(int port, Path data) throws IOException {
    for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
      int tab = line.indexOf('\t');
      if (tab > 0) {
        cities.put(line.substring(0, tab), line.substring(tab + 1));
      }
    }
    socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
  }

  /** Starts a server on the port (0: any free one) for the cities in the data file. */
  public static WeatherServer start(int port, Path data) throws IOException {
    WeatherServer server = new WeatherServer(port, data);
    Thread thread = new Thread(server::serve, "weather-server");
    thread.setDaemon(true);
    thread.start();
    return server;
  }

  /** The address of the service, with the language the app asks for. */
  public String address() {
    return "http://127.0.0.1:" + socket.getLocalPort() + "/data/2.5/weather?lang=ja";
  }

  public void stop() throws IOException {
    socket.close();
  }

  public static void main(String[] args) throws IOException {
    WeatherServer server = start(Integer.parseInt(args[0]),
        Path.of(args.length > 1 ? args[1] : "stubs/weatherserver/cities.tsv"));
    System.out.println("Weather service stand-in at " + server.address());
    try {
      Thread.currentThread().join();
    } catch (InterruptedException e) {
      server.stop();
    }
  }

  private void serve() {
    while (!socket.isClosed()) {
      try (Socket client = socket.accept()) {
        answer(client);
      } catch (IOException e) {
        // the next client, or the end when the socket is closed
      }
    }
  }

  private void answer(Socket client) throws IOException {
    InputStream in = client.getInputStream();
    String[] request = line(in).split(" ");
    while (!line(in).isEmpty()) {
      // headers are not needed
    }
    String target = request.length > 1 ? request[1] : "";
    int mark = target.indexOf('?');
    String path = mark < 0 ? target : target.substring(0, mark);
    String city = "";
    for (String pair : (mark < 0 ? "" : target.substring(mark + 1)).split("&")) {
      if (pair.startsWith("q=")) {
        city = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
      }
    }
    // Only the path and q are read, so appid and lang are ignored and the reply is the data file's
    // text as it stands, and the city must match an entry exactly; the real service answers 401 to
    // a request without a valid key, translates descriptions into the asked language and matches
    // city names without regard to case.
    String reply = path.equals("/data/2.5/weather") ? cities.get(city) : null;
    int status = reply == null ? 404 : 200;
    if (reply == null) {
      reply = "{\"cod\":\"404\",\"message\":\"city not found\"}";
    }
    byte[] body = reply.getBytes(StandardCharsets.UTF_8);
    OutputStream out = client.getOutputStream();
    out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
        + "Content-Type: application/json; charset=utf-8\r\nContent-Length: " + body.length
        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
    out.write(body);
    out.flush();
  }

  /** One line of the request, its bytes read as UTF-8. */
  private static String line(InputStream in) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
      if (b != '\r') {
        bytes.write(b);
      }
    }
    return bytes.toString(StandardCharsets.UTF_8);
  }
}
