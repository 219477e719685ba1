// Stand-in for the ads library's PipelineRequest: holds nothing here.
package app.ads;

public class PipelineRequest {
}
