package helpers;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * Tints a sprite orange, for an overheated Blacksmith or a berserking Berserker. Shares the
 * vertex shader of GrayscaleShader.
 */
public class OrangeShader {
	
	static String fragmentShader = "#ifdef GL_ES\n"
			+ "precision mediump float;\n"
			+ "#endif\n"
			+ "varying vec4 v_color;\n"
			+ "varying vec2 v_texCoords;\n"
			+ "uniform sampler2D u_texture;\n"
			+ "void main() {\n"
			+ "  vec4 c = v_color * texture2D(u_texture, v_texCoords);\n"
			+ "  gl_FragColor = vec4(mix(c.rgb, vec3(1.0, 0.5, 0.0), 0.5), c.a);\n"
			+ "}";
	
	public static ShaderProgram orangeShader = new ShaderProgram(GrayscaleShader.vertexShader, fragmentShader);
}
